package com.bralerix.autoclicker;

/**
 * The app's resource IDs, a nested class for each resource type.
 */
public final class R {
    /**
     * Generated resource IDs. Values must match the packaged resource table, so change resources
     * rather than these numbers.
     */
    public static final class anim {
        public static int a = 2130772026;
    }

    /**
     * Declares no attribute IDs, so no attr resource can be referenced through this class.
     */
    public static final class attr {
    }

    /**
     * Fields are not final, so callers read these IDs at runtime instead of inlining them.
     */
    public static final class color {
        public static int a = 2131034160;
        public static int b = 2131034735;
    }

    /**
     * Non-final static IDs. Any value must match the packaged resource table.
     */
    public static final class drawable {
        public static int a = 2131165305;
        public static int b = 2131165308;
    }

    /**
     * View IDs passed to findViewById. Each value must equal the ID the packaged layouts assign, or
     * lookups return null and the casts or listener calls in the activities fail. Fields are public
     * static but not final, so they are not compile-time constants: callers load them at runtime, and
     * reassigning one changes every later lookup.
     */
    public static final class id {
        public static int A = 2131230931;
        public static int A0 = 2131231179;
        public static int B = 2131230932;
        public static int B0 = 2131231181;
        public static int C = 2131230933;
        public static int C0 = 2131231182;
        public static int D = 2131230934;
        public static int D0 = 2131231183;
        public static int E = 2131230945;
        public static int E0 = 2131231187;
        public static int F = 2131230972;
        public static int F0 = 2131231192;
        public static int G = 2131230973;
        public static int G0 = 2131231229;
        public static int H = 2131230974;
        public static int H0 = 2131231230;
        public static int I = 2131230975;
        public static int I0 = 2131231268;
        public static int J = 2131230976;
        public static int J0 = 2131231283;
        /**
         * Both activities attach a click listener to this view that finishes the activity.
         */
        public static int K = 2131230993;
        public static int K0 = 2131231284;
        public static int L = 2131230994;
        public static int L0 = 2131231325;
        public static int M = 2131230995;
        public static int M0 = 2131231326;
        public static int N = 2131230996;
        public static int N0 = 2131231327;
        public static int O = 2131230999;
        public static int O0 = 2131231329;
        public static int P = 2131231000;
        public static int P0 = 2131231330;
        public static int Q = 2131231002;
        public static int Q0 = 2131231331;
        public static int R = 2131231004;
        public static int R0 = 2131231334;
        public static int S = 2131231005;
        public static int S0 = 2131231338;
        public static int T = 2131231007;
        public static int T0 = 2131231339;
        public static int U = 2131231008;
        public static int U0 = 2131231340;
        public static int V = 2131231009;
        public static int V0 = 2131231341;
        /**
         * BugActivity casts this view to TextView and later overwrites its animated text.
         */
        public static int W = 2131231010;
        public static int W0 = 2131231342;
        public static int X = 2131231011;
        public static int X0 = 2131231343;
        public static int Y = 2131231013;
        public static int Y0 = 2131231344;
        public static int Z = 2131231015;
        public static int Z0 = 2131231345;
        public static int a = 2131230810;
        public static int a0 = 2131231017;
        public static int a1 = 2131231346;
        public static int b = 2131230811;
        public static int b0 = 2131231018;
        public static int b1 = 2131231347;
        public static int c = 2131230812;
        public static int c0 = 2131231019;
        public static int c1 = 2131231350;
        public static int d = 2131230813;
        public static int d0 = 2131231020;
        public static int d1 = 2131231351;
        public static int e = 2131230814;
        public static int e0 = 2131231025;
        public static int e1 = 2131231352;
        public static int f = 2131230826;
        public static int f0 = 2131231026;
        /**
         * Both activities pass this to setStatusBarView with 0 as the second argument.
         */
        public static int f1 = 2131231353;
        public static int g = 2131230827;
        public static int g0 = 2131231041;
        public static int g1 = 2131231354;
        public static int h = 2131230828;
        /**
         * Both activities cast this view to ListView, so it must be one in each of their layouts.
         */
        public static int h0 = 2131231043;
        public static int h1 = 2131231355;
        public static int i = 2131230829;
        public static int i0 = 2131231045;
        public static int i1 = 2131231356;
        public static int j = 2131230830;
        public static int j0 = 2131231046;
        public static int j1 = 2131231357;
        public static int k = 2131230831;
        public static int k0 = 2131231047;
        public static int k1 = 2131231360;
        public static int l = 2131230832;
        public static int l0 = 2131231151;
        public static int l1 = 2131231361;
        public static int m = 2131230833;
        public static int m0 = 2131231152;
        public static int m1 = 2131231362;
        public static int n = 2131230834;
        public static int n0 = 2131231153;
        public static int n1 = 2131231376;
        public static int o = 2131230835;
        public static int o0 = 2131231154;
        public static int o1 = 2131231378;
        public static int p = 2131230836;
        public static int p0 = 2131231155;
        public static int p1 = 2131231379;
        public static int q = 2131230837;
        public static int q0 = 2131231163;
        public static int q1 = 2131231385;
        public static int r = 2131230838;
        public static int r0 = 2131231164;
        public static int s = 2131230839;
        public static int s0 = 2131231166;
        public static int t = 2131230840;
        public static int t0 = 2131231167;
        public static int u = 2131230841;
        public static int u0 = 2131231168;
        public static int v = 2131230842;
        public static int v0 = 2131231169;
        public static int w = 2131230843;
        public static int w0 = 2131231170;
        public static int x = 2131230844;
        public static int x0 = 2131231172;
        public static int y = 2131230845;
        public static int y0 = 2131231177;
        public static int z = 2131230920;
        public static int z0 = 2131231178;
        public static int ad_container = 2131231392;
        public static int top_bar = 2131231393;
        public static int brand_text = 2131231394;
        public static int channel_down = 2131231395;
        public static int channel_up = 2131231396;
        public static int volume_down = 2131231397;
        public static int volume_up = 2131231398;
        public static int power = 2131231399;
        public static int home = 2131231400;
        public static int menu = 2131231401;
        public static int mute = 2131231402;
        public static int settings = 2131231403;
        public static int web_view = 2131231404;
        public static int content = 2131231405;
        public static int logout = 2131231406;
        public static int interval = 2131231407;
        public static int save = 2131231408;
        public static int month = 2131231409;
        public static int year = 2131231410;
        public static int forever = 2131231411;
        public static int pay = 2131231412;
        public static int fragment_container = 2131231413;
    }

    /**
     * Layout IDs. BugActivity returns c and ClearActivity returns d from getLayoutId. The fields are
     * non-final, so they are read at runtime, and each value must match the packaged resource table.
     */
    public static final class layout {
        public static int A = 2131427407;
        public static int B = 2131427408;
        public static int C = 2131427409;
        public static int D = 2131427410;
        public static int E = 2131427411;
        public static int F = 2131427412;
        public static int G = 2131427466;
        public static int H = 2131427492;
        public static int a = 2131427356;
        public static int b = 2131427358;
        public static int c = 2131427359;
        public static int d = 2131427360;
        public static int e = 2131427361;
        public static int f = 2131427362;
        public static int g = 2131427363;
        public static int h = 2131427364;
        public static int i = 2131427365;
        public static int j = 2131427366;
        public static int k = 2131427367;
        public static int l = 2131427368;
        public static int m = 2131427369;
        public static int n = 2131427370;
        public static int o = 2131427371;
        public static int p = 2131427372;
        public static int q = 2131427373;
        public static int r = 2131427374;
        public static int s = 2131427375;
        public static int t = 2131427378;
        public static int u = 2131427395;
        public static int v = 2131427396;
        public static int w = 2131427397;
        public static int x = 2131427402;
        public static int y = 2131427403;
        public static int z = 2131427405;
        public static int fragment_control = 2131427493;
        public static int fragment_tv = 2131427494;
        public static int activity_web_view = 2131427495;
        public static int activity_text = 2131427496;
        public static int activity_set = 2131427497;
        public static int activity_setting = 2131427498;
        public static int activity_order = 2131427499;
        public static int activity_ui = 2131427500;
        public static int popup_login = 2131427501;
    }

    /**
     * Mipmap resource IDs, held as non-final statics. They are read when used, so a changed value
     * affects only later reads and must still match the packaged resource table.
     */
    public static final class mipmap {
        public static int a = 2131558405;
        public static int b = 2131558413;
        public static int c = 2131558415;
        public static int d = 2131558416;
        public static int e = 2131558417;
        public static int f = 2131558418;
        public static int g = 2131558419;
        public static int h = 2131558421;
        public static int i = 2131558427;
        public static int j = 2131558428;
        public static int k = 2131558429;
        public static int l = 2131558430;
        public static int m = 2131558431;
        public static int n = 2131558440;
        public static int o = 2131558441;
        public static int p = 2131558442;
        public static int q = 2131558443;
        public static int r = 2131558444;
        public static int s = 2131558445;
        public static int t = 2131558446;
        public static int u = 2131558447;
        public static int v = 2131558452;
    }

    /**
     * String resource IDs. The activities in this package use literal strings instead of reading any
     * of these fields. The values must still match the packaged table.
     */
    public static final class string {
        public static int a = 2131755037;
        public static int b = 2131755038;
        public static int c = 2131755039;
        public static int d = 2131755040;
        public static int e = 2131755041;
        public static int f = 2131755042;
        public static int g = 2131755044;
        public static int h = 2131755048;
        public static int i = 2131755051;
        public static int j = 2131755052;
        public static int k = 2131755053;
        public static int l = 2131755054;
        public static int m = 2131755055;
        public static int n = 2131755056;
        public static int o = 2131755058;
        public static int p = 2131755059;
        public static int q = 2131755060;
        public static int r = 2131755061;
        public static int s = 2131755073;
        public static int t = 2131755076;
        public static int u = 2131755077;
        public static int v = 2131755078;
        public static int w = 2131755079;
        public static int x = 2131755080;
    }

    /**
     * Style IDs. These are non-final, so callers read them at runtime.
     */
    public static final class style {
        public static int a = 2131820824;
        public static int b = 2131821585;
    }

    /**
     * The int arrays list attribute IDs. The scalar fields are positions within them. For example, e
     * holds five entries, so valid indexes are 0 to 4.
     */
    public static final class styleable {
        public static int c = 0;
        public static int d = 1;
        public static int f = 0;
        public static int g = 1;
        public static int h = 2;
        public static int i = 3;
        public static int j = 4;
        public static int[] a = {2130903339, 2130903340, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346};
        public static int[] b = {2130903868, 2130903870};
        public static int[] e = {2130903386, 2130903389, 2130903391, 2130903393, 2130903397};
    }

    /**
     * Declares no xml resource IDs.
     */
    public static final class xml {
    }
}

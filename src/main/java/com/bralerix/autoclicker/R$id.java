package com.bralerix.autoclicker;

/**
 * View IDs passed to findViewById. Each value must equal the ID the packaged layouts assign, or
 * lookups return null and the casts or listener calls in the activities fail. Fields are public
 * static but not final, so they are not compile-time constants: callers load them at runtime, and
 * reassigning one changes every later lookup.
 */
public final class R$id {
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

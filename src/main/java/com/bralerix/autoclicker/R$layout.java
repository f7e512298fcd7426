package com.bralerix.autoclicker;

/**
 * Layout IDs. BugActivity returns c and ClearActivity returns d from getLayoutId. The fields are
 * non-final, so they are read at runtime, and each value must match the packaged resource table.
 */
public final class R$layout {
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

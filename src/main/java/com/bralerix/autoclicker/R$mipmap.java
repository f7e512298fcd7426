package com.bralerix.autoclicker;

/**
 * Mipmap resource IDs, held as non-final statics. They are read when used, so a changed value
 * affects only later reads and must still match the packaged resource table.
 */
public final class R$mipmap {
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

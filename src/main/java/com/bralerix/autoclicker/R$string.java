package com.bralerix.autoclicker;

/**
 * String resource IDs. The activities in this package use literal strings instead of reading any
 * of these fields. The values must still match the packaged table.
 */
public final class R$string {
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

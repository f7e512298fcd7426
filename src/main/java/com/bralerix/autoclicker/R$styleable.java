package com.bralerix.autoclicker;

/**
 * The int arrays list attribute IDs. The scalar fields are positions within them. For example, e
 * holds five entries, so valid indexes are 0 to 4.
 */
public final class R$styleable {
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

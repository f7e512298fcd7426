package com.bralerix.autoclicker;

/**
 * Non-final static IDs. Any value must match the packaged resource table.
 */
public final class R$drawable {
    public static int a = 2131165305;
    public static int b = 2131165308;
}

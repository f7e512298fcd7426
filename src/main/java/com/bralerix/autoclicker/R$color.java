package com.bralerix.autoclicker;

/**
 * Fields are not final, so callers read these IDs at runtime instead of inlining them.
 */
public final class R$color {
    public static int a = 2131034160;
    public static int b = 2131034735;
}

package com.bralerix.autoclicker;

/**
 * Generated resource IDs. Values must match the packaged resource table, so change resources
 * rather than these numbers.
 */
public final class R$anim {
    public static int a = 2130772026;
}

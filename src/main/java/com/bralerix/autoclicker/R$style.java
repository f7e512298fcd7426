package com.bralerix.autoclicker;

/**
 * Style IDs. These are non-final, so callers read them at runtime.
 */
public final class R$style {
    public static int a = 2131820824;
    public static int b = 2131821585;
}

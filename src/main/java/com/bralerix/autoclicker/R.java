package com.bralerix.autoclicker;

/**
 * Lets callers write R.id.x for R$id.x: each field is only a qualifier, so R.id.x reads the
 * static field of R$id.
 */
public final class R {
    public static R$anim anim;
    public static R$id id;
    public static R$layout layout;
    public static R$mipmap mipmap;
}

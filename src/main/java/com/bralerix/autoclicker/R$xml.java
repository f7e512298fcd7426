package com.bralerix.autoclicker;

/**
 * Declares no xml resource IDs.
 */
public final class R$xml {
}

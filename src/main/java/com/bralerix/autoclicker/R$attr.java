package com.bralerix.autoclicker;

/**
 * Declares no attribute IDs, so no attr resource can be referenced through this class.
 */
public final class R$attr {
}

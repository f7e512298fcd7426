/*
 * Declares a class with no fields and no methods.
 */
package utils;

public class SpeedCallback {
}

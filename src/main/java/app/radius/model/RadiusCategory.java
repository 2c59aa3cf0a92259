/*
 * Declares an enum whose only two constants are TOTAL and EXTRA.
 */
package app.radius.model;

public enum RadiusCategory {
    TOTAL,
    EXTRA
}

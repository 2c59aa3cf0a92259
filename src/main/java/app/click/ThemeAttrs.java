/*
 * Holds one shared array of four fixed integer attribute ids.
 */
package app.click;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = {2130968754, 2130968755, 2130968756, 2130968757};
}

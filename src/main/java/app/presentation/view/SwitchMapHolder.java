/*
 * Builds a lookup table with one slot per value of IntEnums.values(3). Slots 0, 1 and 2 get case
 * labels 1, 2 and 3, and any further slot stays 0.
 */
package app.presentation.view;

import app.util.IntEnums;

/** @noinspection ALL*/
public abstract class SwitchMapHolder {

    public static final int[] mappings;

    static {
        int[] values = new int[IntEnums.values(3).length];

        // Maps each switched constant to its case label.
        try {
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[2] = 3;
        } catch (NoSuchFieldError e) {}
        mappings = values;
    }
}

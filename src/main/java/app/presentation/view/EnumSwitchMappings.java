package app.presentation.view;

import app.controls.ControlType;

/** @noinspection ALL*/
public abstract class EnumSwitchMappings {

    public static final int[] WhenMappings;

    static {
        final int s = ControlType.values().length;
        int[] mappings = new int[s];

        // Maps the switched constant to its case label.
        try {
            // Only the first constant gets label 1; every other entry stays 0 and falls to the
            // default branch.
            mappings[0] = 1;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mappings;
    }
}

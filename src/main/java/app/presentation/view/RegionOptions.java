/*
 * Holds the EnumEntries of every OptionType constant, created once when the class loads.
 */
package app.presentation.view;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

public abstract class RegionOptions {
    public static final kotlin.enums.EnumEntries<options.OptionType> entries = gf_2.b(options.OptionType.values());
}

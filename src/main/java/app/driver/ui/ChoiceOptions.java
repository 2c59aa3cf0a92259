/*
 * Exposes a static EnumEntries of every ChoiceType value, built once at class load from values().
 */
package app.driver.ui;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

import app.api.ChoiceType;

public abstract class ChoiceOptions {

    public static final kotlin.enums.EnumEntries<ChoiceType> options = gf_2.b(ChoiceType.values());
}

/*
 * Holds the SomeEnum constants as EnumEntries, built once from values() when the class
 * initializes.
 */
package app.presentation.view;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

import app.options.SomeEnum;

/** @noinspection ALL*/
public abstract class SomeEnumOptionsHolder {

    public static final kotlin.enums.EnumEntries<SomeEnum> options = gf_2.b(SomeEnum.values());
}

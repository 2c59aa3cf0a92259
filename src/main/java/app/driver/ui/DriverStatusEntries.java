/*
 * Holds the RowType entries as a static list, built once when the class initializes.
 */
package app.driver.ui;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

import app.driver.history.RowType;


public abstract class DriverStatusEntries {
    public static final kotlin.enums.EnumEntries<RowType> statusEntries = gf_2.b(RowType.values());
}

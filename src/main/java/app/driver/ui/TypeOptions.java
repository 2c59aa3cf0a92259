/*
 * Exposes a static EnumEntries of every LineMode value, built once at class load from values().
 */
package app.driver.ui;

import app.map.route.LineMode;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

public abstract class TypeOptions {

    public static final kotlin.enums.EnumEntries<LineMode> options = gf_2.b(LineMode.values());
}

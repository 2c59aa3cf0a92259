/*
 * Publishes one static EnumEntries list of FaceMode's values, built when the class loads.
 */
package app.face;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;


import modes.FaceMode;

/** Entries of {@link FaceMode}. */
public abstract class FaceModelConstants {

    public static final kotlin.enums.EnumEntries<FaceMode> modes = gf_2.b(FaceMode.values());
}

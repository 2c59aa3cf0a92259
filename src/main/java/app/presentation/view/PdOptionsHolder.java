/*
 * Holds the ProtocolEnum constants as EnumEntries, built once from values() when the class
 * initializes.
 */
package app.presentation.view;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

import app.api.ProtocolEnum;

/** @noinspection ALL*/
public abstract class PdOptionsHolder {
  public static final kotlin.enums.EnumEntries<ProtocolEnum> options = gf_2.b(ProtocolEnum.values());
}

/*
 * Holds ActionStyle's values as a Kotlin EnumEntries list, built once through gf_2.b.
 */
package app.dialog;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;



public abstract class ActionTypes {
    public static final kotlin.enums.EnumEntries<ActionStyle> actionTypeMap = gf_2.b(ActionStyle.values());
}

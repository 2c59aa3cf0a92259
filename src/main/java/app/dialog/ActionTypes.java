package app.dialog;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

import app.actionmodel.ActionStyle;

public abstract class ActionTypes {
    /**
     * Built once at class load from every ActionStyle constant, in declaration order.
     */
    public static final y70.b_2 actionTypeMap = gf_2.b(ActionStyle.values());
}

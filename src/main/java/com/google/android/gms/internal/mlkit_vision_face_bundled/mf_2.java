package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.app.Activity;

/**
 * Content for modal screens.
 */
public final class mf_2 {
    private mf_2() {
    }

    /**
     * Sets the layout as the content. Its coordinator is layout_holder, which the modal holder
     * looks up later, so hasBottomSheet must be set before this runs.
     */
    public static void b(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}

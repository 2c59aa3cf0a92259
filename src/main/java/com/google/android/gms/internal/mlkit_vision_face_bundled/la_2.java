package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for inflated layouts.
 */
public final class la_2 {
    private la_2() {
    }

    /**
     * Finds the view with the id among the children of root and their descendants; root itself is
     * not matched. Null when there is none.
     */
    public static View a(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

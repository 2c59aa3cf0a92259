/*
 * Static helpers that read and set a view's elevation through the platform View methods.
 */
package l5;

import android.view.View;

/**
 * View elevation helpers.
 */
public final class c0_2 {
    private c0_2() {
    }

    public static float e(View view) {
        return view.getElevation();
    }

    public static void j(View view, float elevation) {
        view.setElevation(elevation);
    }
}

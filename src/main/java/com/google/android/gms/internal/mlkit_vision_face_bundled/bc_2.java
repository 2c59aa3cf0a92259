package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Images for composed screens.
 */
public final class bc_2 {
    private bc_2() {
    }

    /**
     * A painter for the drawable resource, loaded in the current composition.
     */
    public static Painter c(int drawableId, Composer composer) {
        return PainterResources_androidKt.painterResource(drawableId, composer, 0);
    }
}

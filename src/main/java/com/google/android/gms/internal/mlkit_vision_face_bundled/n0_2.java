package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Modifiers of nodes that composed screens emit by hand.
 */
public final class n0_2 {
    private n0_2() {
    }

    /**
     * The modifier with its composed parts resolved in the current composition, ready to set on
     * a layout node.
     */
    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

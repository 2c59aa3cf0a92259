package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.api.CardBrand;

/** The icons of saved cards. */
public final class z9_2 {
    private z9_2() {
    }

    /**
     * The name of the design's icon for a card network: the network's own name (VISA,
     * MASTER_CARD, ...); null, which hides the icon, when the card names no network.
     */
    public static String b(CardBrand brand) {
        return brand == null ? null : brand.name();
    }
}

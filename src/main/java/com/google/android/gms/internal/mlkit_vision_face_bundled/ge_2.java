package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.HashMap;
import java.util.Locale;

import app.text.TextResources;

/**
 * Text sets bundled with the app, by language tag. This build bundles no translated set, so every
 * lookup misses and callers fall back to the default texts.
 */
public final class ge_2 {
    /** Bundled text sets keyed by lower-case language tag ("ar", "en-gb", ...). */
    public static final HashMap<String, TextResources> a = new HashMap<>();

    private ge_2() {
    }

    /**
     * The bundled text set for the language tag; null when none is bundled.
     */
    public static TextResources b(String languageTag) {
        if (languageTag == null) {
            return null;
        }
        return a.get(languageTag.replace('_', '-').toLowerCase(Locale.ROOT));
    }
}

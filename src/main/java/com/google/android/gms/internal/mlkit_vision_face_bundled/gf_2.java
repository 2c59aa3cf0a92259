package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Bundles from key-value pairs, and the entry lists of enum classes.
 */
public final class gf_2 {
    private gf_2() {
    }

    /**
     * A bundle holding the pairs; no pairs give an empty bundle.
     */
    @SafeVarargs
    public static Bundle a(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /**
     * The enum's constants as an immutable list, in declaration order.
     */
    public static <E extends Enum<E>> EnumEntries<E> b(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}

package com.bumptech.glide;

import android.util.Base64;

/**
 * Base64 text for bytes kept in settings, requests and logs.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Decodes standard Base64 text.
     */
    public static byte[] a(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /**
     * Encodes the bytes with the android.util.Base64 flags (2 = no line wraps, 11 = URL-safe
     * without padding or wraps).
     */
    public static String c(int flags, byte[] data) {
        return Base64.encodeToString(data, flags);
    }
}

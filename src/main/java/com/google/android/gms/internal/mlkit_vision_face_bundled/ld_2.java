package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Null checks for values handed out by the dependency graph. A null fails at once, naming where it
 * came from.
 */
public final class ld_2 {
    private ld_2() {
    }

    /**
     * For values a component returns.
     */
    public static void a(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * For values a provider method returns.
     */
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}

package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Class lookups that answer null instead of throwing.
 */
public final class w0_2 {
    private w0_2() {
    }

    /**
     * The class of that binary name from the loader, not initialized; null when it is missing.
     */
    public static Class<?> b(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.Objects;

/** The key a registered listener is found by again: the listener and its tag. */
public final class ba_2 {
    public final Object listener;
    public final String tag;

    private ba_2(Object listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /** The key of this listener under this tag; neither may be null. */
    public static ba_2 b(Object listener, String tag) {
        Objects.requireNonNull(listener, "Listener must not be null");
        Objects.requireNonNull(tag, "Listener type must not be null");
        return new ba_2(listener, tag);
    }
}

package com.google.android.gms.internal.mlkit_vision_face_bundled;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values for view fields: the initializer runs once, on the first read of value, and the
 * result is kept.
 */
public final class vc_2 {
    private vc_2() {
    }

    /**
     * A thread-safe lazy over the initializer. It is the app's own lazy value (an s70.m), which
     * the screens' readers cast their lazy view fields to.
     */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> h(Function0<? extends T> initializer) {
        return (Lazy<T>) (Lazy<?>) s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}

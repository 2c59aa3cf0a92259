package com.google.android.gms.internal.mlkit_vision_face_bundled;

import kotlin.ResultKt;

/**
 * Helpers for the boxed result a coroutine is resumed with.
 */
public final class ma_2 {
    private ma_2() {
    }

    /**
     * Wraps the error as a failed result.
     */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * Rethrows the error of a failed result; a successful one passes.
     */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

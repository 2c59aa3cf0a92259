package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.api.ApiError;

/** The text an error of the server is shown with. */
public final class c0_2 {
    private c0_2() {
    }

    /**
     * The message the server sent with the error; the unknown-error text when it sent none.
     * details is what the caller knows more of the failed request; the text does not use it.
     */
    public static String a(strings.DataSource texts, ApiError error, Object details) {
        if (error != null && error.message != null && !error.message.trim().isEmpty()) {
            return error.message;
        }
        return texts.unknownErrorMessage();
    }
}

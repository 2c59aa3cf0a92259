package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starting an intent with a message for when no app takes it.
 */
public final class qc_2 {
    private qc_2() {
    }

    /**
     * Starts the intent; when no app can take it, the message is shown as a toast.
     */
    public static void a(Context context, Intent intent, String message) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}

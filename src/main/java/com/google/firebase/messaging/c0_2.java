package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An intent handed to the messaging service, and the task that completes when the service is
 * done with it (or gives up waiting).
 */
public final class c0_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public c0_2(Intent intent) {
        this.a = intent;
    }
}

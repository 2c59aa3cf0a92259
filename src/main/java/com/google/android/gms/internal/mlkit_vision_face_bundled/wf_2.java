package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * Logger of face detection events. Each event is sent at most once every 30 seconds.
 */
public final class wf_2 {
    /** Library name whose version goes with each record. */
    public final String g;
    /** Looks up the library version in the background. */
    public final Task<String> e;
    /** When each event was last logged, in elapsed-realtime milliseconds. */
    public final HashMap<lb_2, Long> i = new HashMap<>();

    public wf_2(String libraryName, Task<String> versionTask) {
        this.g = libraryName;
        this.e = versionTask;
    }
}

package com.google.android.gms.internal.mlkit_vision_face_bundled;

import boxes.PairBox;

/**
 * Detection details of a log record: the detector options on the left, the outcome on the right.
 */
public final class oa_2 {
    public final PairBox a;

    public oa_2(PairBox details) {
        this.a = details;
    }
}

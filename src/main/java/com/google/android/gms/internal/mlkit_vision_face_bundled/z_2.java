package com.google.android.gms.internal.mlkit_vision_face_bundled;

import an.Config;

/**
 * A face detection log record. It has no key of its own.
 */
public final class z_2 extends Config {
    /** The detection details: the options and the outcome. */
    public oa_2 c;

    public z_2() {
        super(null);
    }
}

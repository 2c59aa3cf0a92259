package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Options a face detector was created with. For each mode, 2 selects the full or accurate
 * variant and 1 the off or fast one.
 */
public final class cg_2 {
    /** Performance mode. */
    public int a = 1;
    /** Landmark mode. */
    public int b = 1;
    /** Classification mode. */
    public int c = 1;
    /** Contour mode. */
    public int d = 1;
    /** Smallest face size to detect, as a fraction of the image width. */
    public float e = 0.1f;
    /** Whether faces are tracked across frames. */
    public boolean f;
}

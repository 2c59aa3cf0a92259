package h0;

/**
 * The kinds of camera use cases a feature can need.
 */
public enum d_2 {
    IMAGE_CAPTURE,
    PREVIEW,
    VIDEO_CAPTURE
}

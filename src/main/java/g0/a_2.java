package g0;

/**
 * A camera feature that can be asked for as part of a group (HDR, a frame rate range,
 * stabilization, an image format): a is its type, b whether the camera supports it for a session.
 */
public abstract class a_2 {

    /** The feature types; the first three need a preview or video use case, IMAGE_FORMAT an image capture. */
    public enum Type {
        DYNAMIC_RANGE,
        FPS_RANGE,
        VIDEO_STABILIZATION,
        IMAGE_FORMAT
    }

    public abstract Type a();

    public abstract boolean b(f0.c1_2 config, l0.a0_2 cameraInfo);
}

package cameracompat;

/**
 * The camera service refused an access, for example because the camera is disabled or in use.
 */
public final class CameraAccessError extends Exception {
    public CameraAccessError(Throwable cause) {
        super(cause);
    }
}

package camerastate;

/**
 * One camera registered with the registry, with the internal state it last reported.
 */
public final class CameraRegistration {
    public volatile InternalCameraState state;

    public CameraRegistration(InternalCameraState state) {
        this.state = state;
    }
}

package app.camera;

/**
 * A camera image source that image-available listeners are told about.
 */
public interface CameraListener extends l0.f1_2 {
}

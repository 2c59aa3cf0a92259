package camera;

/**
 * A camera bound to a lifecycle, as handed to the code that waits for it.
 */
public interface CameraHandle {
    CameraImpl.Info cameraInfo();
}

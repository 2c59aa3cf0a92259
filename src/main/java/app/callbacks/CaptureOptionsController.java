package app.callbacks;

/**
 * Applies a camera's capture request options (the app's copy of CameraX's Camera2CameraControl
 * state): while active, an options update is sent to the camera control at once; while inactive
 * it stays pending (pendingUpdate) until the control becomes active again. completer is the
 * caller's CallbackToFutureAdapter.Completer of the update in flight, executor the camera's
 * CameraExecutor and cameraControl its app.camera3.ScaleListener.
 */
public final class CaptureOptionsController {
    public boolean active;
    public boolean pendingUpdate;
    public final Object cameraControl;
    public final Object executor;
    public Object completer;

    public CaptureOptionsController(Object cameraControl, Object executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }
}

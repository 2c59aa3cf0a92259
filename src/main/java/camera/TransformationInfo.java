package camera;

/**
 * How a camera stream is transformed on its way to its surface; hasCameraTransform tells whether
 * the camera already applied a transform of its own.
 */
public final class TransformationInfo {
    public final boolean hasCameraTransform;

    public TransformationInfo(boolean hasCameraTransform) {
        this.hasCameraTransform = hasCameraTransform;
    }
}

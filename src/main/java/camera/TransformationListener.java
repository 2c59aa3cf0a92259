package camera;

/**
 * Told each time the transformation of a camera stream changes.
 */
public interface TransformationListener {
    void onTransformationUpdate(TransformationInfo info);
}

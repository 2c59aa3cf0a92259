package app.face;

/**
 * A face-detection model that an adapter wraps.
 */
public interface FaceModel {
}

package presenter;

/**
 * Where the driver asked to get a photo from: the camera (ordinal 0) or the gallery. The view
 * loads the image from that source once the permission for it is granted.
 */
public enum ImageRequest {
    CAMERA,
    GALLERY,
}

package app.images;

/**
 * Where a new image comes from.
 */
public enum ImageSource {
    CAMERA,
    GALLERY
}

package app.image;

/**
 * The outcome of getting an image (taking, picking or cropping it).
 */
public interface ImageData {
}

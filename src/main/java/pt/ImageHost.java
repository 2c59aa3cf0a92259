package pt;

/**
 * The view of the image viewer screen, where one image is shown full screen.
 */
public interface ImageHost {
}

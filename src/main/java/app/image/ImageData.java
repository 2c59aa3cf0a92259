package app.image;

/**
 * An image the app holds, such as the driver's photo, or the failure to get one; release frees
 * what it holds once it is no longer shown.
 */
public interface ImageData {

    void release();
}

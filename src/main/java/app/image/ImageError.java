package app.image;

/**
 * An image could not be got; error tells why. It holds no image, so release has nothing to free.
 */
public final class ImageError implements ImageData {

    public final Throwable error;

    public ImageError(Throwable error) {
        this.error = error;
    }

    @Override
    public void release() {
        // An error holds no image data.
    }
}

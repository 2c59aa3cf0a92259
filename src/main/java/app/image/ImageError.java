package app.image;

/**
 * An image could not be got; error tells why.
 */
public final class ImageError implements ImageData {

    public final Throwable error;

    public ImageError(Throwable error) {
        this.error = error;
    }
}

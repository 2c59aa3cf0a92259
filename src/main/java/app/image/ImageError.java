package app.image;

/**
 * The picture of a document's image field as its form shows it: the bytes decoded from the field's
 * value (ErrorResult carries it with code 3, the state in which the picture is drawn). release
 * frees the bytes once it is no longer shown.
 */
public final class ImageError implements ImageDataSource {

    public byte[] bytes;

    public ImageError(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public void release() {
        bytes = null;
    }
}

package app.image;

/**
 * An image the driver chose or took, held until it is saved or replaced.
 */
public interface ImageDataSource extends ImageData {

    /** The image's bytes, or null once it was released. */
    byte[] getBytes();
}

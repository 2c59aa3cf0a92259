package images;

import app.image.ImageError;

/** Makes the picture of a document's image field from its bytes. */
public final class ImageSource {

    private ImageSource() {
    }

    public static ImageError of(byte[] bytes) {
        return new ImageError(bytes);
    }
}

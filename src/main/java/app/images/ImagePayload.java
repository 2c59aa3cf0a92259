package app.images;

/**
 * An image the driver chose: uri is the image to use, sourceUri the original it was edited from
 * (empty when it was not edited).
 */
public final class ImagePayload {

    public final String uri;
    public final String sourceUri;

    public ImagePayload(String uri, String sourceUri) {
        this.uri = uri;
        this.sourceUri = sourceUri;
    }
}

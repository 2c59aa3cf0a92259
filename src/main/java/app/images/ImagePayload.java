package app.images;

/**
 * The document image row the driver tapped: uri is its document's key, sourceUri the image it
 * holds (empty when it holds none).
 */
public final class ImagePayload {

    public final String uri;
    public final String sourceUri;

    public ImagePayload(String uri, String sourceUri) {
        this.uri = uri;
        this.sourceUri = sourceUri;
    }
}

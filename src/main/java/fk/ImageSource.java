package fk;

/**
 * An image a screen shows, by its address: a web url or a local file or content uri.
 */
public final class ImageSource {
    public final String uri;

    public ImageSource(String uri) {
        this.uri = uri;
    }
}

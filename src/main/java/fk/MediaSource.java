package fk;

/**
 * A picture or animation a screen shows, loaded from its url; a null url shows nothing.
 */
public final class MediaSource {
    public final String url;

    public MediaSource(String url) {
        this.url = url;
    }

    public static MediaSource fromUrl(String url) {
        return new MediaSource(url);
    }
}

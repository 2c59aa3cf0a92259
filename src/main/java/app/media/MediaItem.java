package app.media;

import app.events.MediaKind;

/**
 * A picture or video the driver picked: uri is the item to use, sourceUri the original it was
 * edited from (empty when it was not edited), kind what it is.
 */
public final class MediaItem {
    public final String uri;
    public final String sourceUri;
    public final MediaKind kind;

    public MediaItem(String uri, String sourceUri, MediaKind kind) {
        this.uri = uri;
        this.sourceUri = sourceUri;
        this.kind = kind;
    }
}

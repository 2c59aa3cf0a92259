package app.events;

/**
 * Kind of a media item.
 */
public enum MediaKind {
    IMAGE, VIDEO
}

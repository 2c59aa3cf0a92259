package cache;

/**
 * The media (images, sounds) kept in memory: entries maps each key to its media entry, whose
 * release frees it; null until the first entry is kept.
 */
public final class MediaCache {
    public Object entries;
}

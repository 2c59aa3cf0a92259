package registry;

/**
 * The media the app has registered: entries maps each key to its media entry, whose release frees
 * it; null until the first entry is registered.
 */
public final class MediaRegistry {
    public Object entries;
}

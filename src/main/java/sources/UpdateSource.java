package sources;

/**
 * A source of updates that observers follow, such as the keys of a remote config that changed.
 */
public interface UpdateSource {
    m60.m updates();
}

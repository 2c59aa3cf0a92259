package cleanup;

/**
 * Holds the data that a sign-out or reset clears; the cleanup task works on it.
 */
public interface CleanupRepository {
}

package app.source;

/**
 * The store that keyed items (orders, entries) belong to and are built from.
 */
public interface DataSource {
}

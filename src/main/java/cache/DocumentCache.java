package cache;

import java.util.Optional;

/**
 * Keeps the driver's documents (model.Document) as last loaded.
 */
public interface DocumentCache {

    /** The documents as last loaded; empty before the first load. */
    Optional getDocuments();
}

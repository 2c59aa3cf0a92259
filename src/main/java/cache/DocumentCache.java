package cache;

import java.util.Optional;

/**
 * Keeps the driver's documents (model.Document) as last loaded.
 */
public interface DocumentCache {

    /** The documents as last loaded; empty before the first load. */
    Optional getDocuments();

    /**
     * Loads the documents from the server and keeps them; answers with the field the documents
     * page shows for each (app.form.FieldInput).
     */
    io.reactivex.rxjava3.core.Single<java.util.List<app.form.FieldInput>> load();
}

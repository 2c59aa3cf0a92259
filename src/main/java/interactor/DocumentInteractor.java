package interactor;

import cache.DocumentCache;

import repository.SelectionRepository;

/**
 * Base of the documents pages' interactors: the driver's choices per document (repository) and
 * the documents as last loaded (cache).
 */
public abstract class DocumentInteractor {
    public final SelectionRepository repository;
    public final DocumentCache cache;

    protected DocumentInteractor(SelectionRepository repository, DocumentCache cache) {
        this.repository = repository;
        this.cache = cache;
    }
}

package loaders;

import java.util.concurrent.Callable;

import api.ItemRef;
import app.cache.MemoryCache;
import data.PlaceRepository;
import model.PlaceDetails;

/**
 * Loads the details of the place a search result points to, within the search session whose
 * token is sessionId, and keeps them in the repository's details cache under the place id; gives
 * a Single of them (kind 4, the only one callers create), or an error when none are found.
 */
public final class PlaceDetailsLoader implements Callable<m60.t_2> {
    public final PlaceRepository repository;
    public final ItemRef ref;
    public final String sessionId;
    public final int kind;

    public PlaceDetailsLoader(PlaceRepository repository, ItemRef ref, String sessionId, int kind) {
        this.repository = repository;
        this.ref = ref;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public m60.t_2 call() throws Exception {
        if (kind != 4) {
            throw new IllegalStateException("Unknown details loader kind " + kind);
        }
        PlaceDetails details = repository.details.details(ref.id, sessionId);
        if (details == null) {
            return m60.t_2.d(new RuntimeException("Place details has not been found."));
        }
        ((MemoryCache) repository.store.detailsCache.entries).put(ref.id, details);
        return m60.t_2.f(details);
    }
}

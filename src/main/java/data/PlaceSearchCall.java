package data;

import java.util.List;
import java.util.concurrent.Callable;

import app.cache.MemoryCache;
import model.Coordinates;
import places.SearchQuery;

/**
 * One place search, run when called: the matches are kept in the repository's search cache under
 * the text, center and radius, then returned.
 */
public final class PlaceSearchCall implements Callable<List> {
    public final PlaceRepository repository;
    public final String query;
    public final Coordinates center;
    public final Float radius;
    public final String sessionId;

    public PlaceSearchCall(PlaceRepository repository, String query, Coordinates center, Float radius, String sessionId) {
        this.repository = repository;
        this.query = query;
        this.center = center;
        this.radius = radius;
        this.sessionId = sessionId;
    }

    @Override
    public List call() throws Exception {
        List results = repository.search.search(query, center, radius, sessionId);
        ((MemoryCache) repository.store.searchCache.entries).put(new SearchQuery(query, center, radius), results);
        return results;
    }
}

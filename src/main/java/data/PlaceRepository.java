package data;

import java.util.List;

import model.Coordinates;
import places.PlaceStore;

/**
 * Finds places by text and keeps what it found in its store, so repeated searches and detail
 * lookups are answered from memory.
 */
public final class PlaceRepository {
    /** Asks the place service for matches of a text around a point, best first. */
    public interface Search {
        List search(String query, Coordinates center, Float radius, String sessionId) throws Exception;
    }

    public final PlaceStore store;
    public final Search search;

    public PlaceRepository(PlaceStore store, Search search) {
        this.store = store;
        this.search = search;
    }
}

package data;

import java.util.List;

import model.Coordinates;
import model.PlaceDetails;
import places.PlaceStore;

/**
 * Finds places by text and keeps what it found in its store, so repeated searches and detail
 * lookups are answered from memory.
 */
public final class PlaceRepository implements app.backend.ServiceBackendConfig {
    /** Asks the place service for matches of a text around a point, best first. */
    public interface Search {
        List search(String query, Coordinates center, Float radius, String sessionId) throws Exception;
    }

    /** Asks the place service for the details of one found place, within a search session. */
    public interface Details {
        PlaceDetails details(String placeId, String sessionId) throws Exception;
    }

    public final PlaceStore store;
    public final Search search;
    public final Details details;

    public PlaceRepository(PlaceStore store, Search search, Details details) {
        this.store = store;
        this.search = search;
        this.details = details;
    }
}

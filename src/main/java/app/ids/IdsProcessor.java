package app.ids;

import app.removal.RemovedIds;

/**
 * Applies ids the server reports as removed to what the app keeps.
 */
public interface IdsProcessor {

    /** Completes once the removed ids are gone from the local store. */
    m60.a_2 process(RemovedIds removed);
}

package app.removal;

import java.util.Set;

/**
 * The ids the server says were removed.
 */
public final class RemovedIds {

    public final Set ids;

    public RemovedIds(Set ids) {
        this.ids = ids;
    }
}

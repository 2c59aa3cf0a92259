package state;

import java.util.ArrayList;
import java.util.List;

import data.Repository;

/**
 * The state of a flow screen: its three lists, its refresh indicator and the repository its
 * content comes from.
 */
public final class ScreenState {
    public final RefreshState refreshState = new RefreshState();
    public final ListState primaryList = new ListState();
    public final ListState secondaryList = new ListState();
    public final ListState extraList = new ListState();
    public final Repository repository;

    public ScreenState(Repository repository) {
        this.repository = repository;
    }

    /** A list of the screen: its items and whether they are loaded. */
    public static final class ListState {
        public final List<Object> items = new ArrayList<>();
        public boolean loaded;

        /** Empties the list; it counts as not loaded until its items come again. */
        public void reset() {
            items.clear();
            loaded = false;
        }
    }

    /**
     * The refresh indicator: pending tells that a reload was asked for, update shows or hides
     * the indicator (updates gets each value).
     */
    public static final class RefreshState {
        public final m70.b_2<Boolean> updates = m70.b_2.E();
        public boolean pending;

        public void update(boolean refreshing) {
            updates.onNext(refreshing);
        }
    }
}

package app.sync;

import java.util.LinkedHashSet;

/**
 * Follows a set of keys: trackedKeys are the keys asked for, selectedKeys those in use.
 * applyChanges brings selectedKeys in line with trackedKeys and tells whether they changed; the
 * caller then pokes refreshTrigger and publishes the selection on keysSubject.
 */
public final class KeySetTracker {
    public final LinkedHashSet<Object> trackedKeys = new LinkedHashSet<>();
    public final LinkedHashSet<Object> selectedKeys = new LinkedHashSet<>();
    public final Object refreshTrigger;
    public final m70.b_2<Object> keysSubject = m70.b_2.E();

    public KeySetTracker(Object refreshTrigger) {
        this.refreshTrigger = refreshTrigger;
    }

    public boolean applyChanges() {
        if (selectedKeys.equals(trackedKeys)) {
            return false;
        }
        selectedKeys.clear();
        selectedKeys.addAll(trackedKeys);
        return true;
    }
}

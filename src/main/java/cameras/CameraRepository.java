package cameras;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * The lifecycle-bound cameras of the app, by key. Entries are read and changed under lock.
 */
public final class CameraRepository {
    public final Object lock = new Object();
    public final Map<CameraKey, CameraEntry> entries = new HashMap<>();

    /** Lets the entry's camera run while its lifecycle is started, and stops it otherwise. */
    public void refresh(CameraEntry entry) {
        synchronized (lock) {
            entry.active = entry.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
    }
}

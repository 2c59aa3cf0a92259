package cameras;

import androidx.lifecycle.LifecycleOwner;

/**
 * A camera bound to a lifecycle. It runs only while active; the repository sets that from the
 * lifecycle's state.
 */
public final class CameraEntry {
    public final LifecycleOwner lifecycleOwner;
    public boolean active;

    public CameraEntry(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}

package window;

/** A lifecycle owner that also exposes a {@link FragmentHolder}. */
public interface LifecycleProvider extends androidx.lifecycle.LifecycleOwner {
    /**
     * Narrows the lifecycle type so callers get a FragmentHolder.
     */
    FragmentHolder getLifecycle();
}

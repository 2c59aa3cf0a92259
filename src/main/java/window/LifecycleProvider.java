package window;

/** A lifecycle owner that also exposes a {@link FragmentHolder}. */
public interface LifecycleProvider extends androidx.lifecycle.b0_2 {
    /**
     * Narrows the lifecycle type so callers get a FragmentHolder.
     */
    FragmentHolder getLifecycle();
}

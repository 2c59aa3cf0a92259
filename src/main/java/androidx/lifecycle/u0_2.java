package androidx.lifecycle;

/**
 * Lifecycle of the whole process: it follows the started and resumed activities. Pause and stop
 * are dispatched with a delay, so a configuration change that restarts an activity does not send
 * them.
 */
public final class u0_2 implements LifecycleOwner {
    /** Number of started activities. */
    public int a;
    /** Number of resumed activities. */
    public int b;
    /** Whether ON_PAUSE has been sent since the last resume. */
    public boolean c = true;
    /** Whether ON_STOP has been sent since the last start. */
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}

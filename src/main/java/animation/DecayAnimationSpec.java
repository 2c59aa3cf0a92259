package animation;

/**
 * A running decay (fling) animation. Each frame is reported to callback; clearing the callback
 * stops further frames from reaching a screen that is gone.
 */
public final class DecayAnimationSpec {
    public Runnable callback;
}

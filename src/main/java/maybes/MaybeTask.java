package maybes;

/**
 * The subscription a Maybe hands back when subscribed with callbacks (observers.CallbackObserver):
 * dispose ends it, isDisposed tells whether it has ended.
 */
public interface MaybeTask extends n60.c_2 {
}

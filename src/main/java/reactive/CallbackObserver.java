package reactive;

/** An observer made of callbacks, as a subscribe with callbacks returns it; it can be disposed. */
public interface CallbackObserver extends n60.c_2 {
}

package state;

/**
 * The app's kept state as the order screens read it: a holder (a box) of the stored checkout
 * cache, whose store carries the cart entries and their changes.
 */
public final class StateContainer {
    public final Object holder;

    public StateContainer(Object holder) {
        this.holder = holder;
    }
}

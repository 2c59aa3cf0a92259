package combiners;

/**
 * Combines the latest values of three sources into one, chosen by kind. Kind 7 (checkout) gives
 * the navigator update (the account info the wallet menu is built from): the cart state and the
 * cart items only make it be given again when they change.
 */
public final class Combiner implements p60.g_2<Object, Object, Object, Object> {
    public final int kind;

    public Combiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object e(Object first, Object second, Object third) {
        return first;
    }
}

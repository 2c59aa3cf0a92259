package orderflow;

import java.util.List;
import java.util.Optional;

/**
 * Maps the checkout's cart items, chosen by kind. Kind 4: the list to its first item, if any, as
 * an Optional (the checkout screen's payment options callback, CheckoutCallback 12, reads it).
 */
public final class CartFilter implements p60.h_2<Object, Object> {
    public final int kind;

    public CartFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object items) {
        switch (kind) {
            case 4:
                // The cart's current payment options are its first item (the wallet's cart holds
                // them alone, as the server gave them: MainGraph.wallet).
                return ((List<?>) items).stream().findFirst();
            default:
                throw new IllegalStateException("Unknown cart filter kind " + kind);
        }
    }
}

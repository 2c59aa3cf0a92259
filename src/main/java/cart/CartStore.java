package cart;

import java.util.Collections;

/**
 * The items the driver is about to pay for at checkout. items() tells the current list at once and
 * then every new one.
 */
public final class CartStore {
    private final m70.b_2<Object> items = m70.b_2.F(Collections.emptyList());

    public m60.m items() {
        return items;
    }
}

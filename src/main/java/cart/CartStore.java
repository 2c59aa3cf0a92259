package cart;

import java.util.Collections;

/**
 * The items the driver is about to pay for at checkout. items() tells the current list at once and
 * then every new one. It is the checkout's app.booking.Validator (the card check slot of the
 * checkout's payment method repository) under the name its screen reads it by.
 */
public final class CartStore extends app.booking.Validator {
    private final m70.b_2<Object> items = m70.b_2.F(Collections.emptyList());

    public m60.m items() {
        return items;
    }

    /** The cart's items are now these (the wallet's: its payment options, as the server gave them). */
    public void setItems(java.util.List<?> current) {
        items.onNext(current);
    }
}

package app.items;

import java.util.List;

/**
 * The items of one section of a payment method's form, in order.
 */
public final class ItemList {

    public final List<Object> items;

    public ItemList(List<Object> items) {
        this.items = items;
    }
}

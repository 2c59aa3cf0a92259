package app.factory;

import java.util.List;
import java.util.function.Supplier;

import app.driver.factory.ComponentFactory;

/**
 * Supplies a list screen for the given items. Kinds 0 and 2 list payment cards.
 */
public final class ListViewSupplier implements Supplier {

    public final ScreenContext context;
    public final List items;
    public final int kind;

    public ListViewSupplier(ScreenContext context, List items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            case 2:
                return new ComponentFactory(13, context, items).get();
            default:
                // A request for a list screen of this kind; the launcher opens it.
                return this;
        }
    }
}

package app.factory;

import java.util.List;
import java.util.function.Supplier;

import app.driver.factory.ComponentFactory;

/**
 * Supplies a list screen for the given items. Kind 2 lists payment cards; kind 0 (the saved cards
 * page's add button) is the add-card page for the destinations a card is linked for.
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
                return new app.binding.CardFormPresenter((app.di.AppComponent) context.component, items);
            case 2:
                return new ComponentFactory(13, context, items).get();
            default:
                // A request for a list screen of this kind; the launcher opens it.
                return this;
        }
    }
}

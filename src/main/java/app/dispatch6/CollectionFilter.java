/*
 * Wraps one collection for two uses: as a filter it keeps a CardOrderItem whose SessionEntry
 * target has an account in the collection, and as a function it returns that same collection
 * object.
 */
package app.dispatch6;

import java.util.Collection;

import functions.Function3;
import functions.ItemFilter;
import app.model.Destination;
import payment.CardOrderItem;
import session.SessionEntry;

public final class CollectionFilter implements ItemFilter, Function3 {
    public final Collection collection;

    public CollectionFilter(Collection collection) {
        this.collection = collection;
    }

    @Override
    public Object apply(Object obj) {
        Long it = (Long) obj;
        return this.collection;
    }

    @Override
    public boolean test(Object obj) {
        // The cast chain requires obj to be a CardOrderItem whose target is a SessionEntry whose
        // account is a Destination.
        Destination destination = (Destination) ((SessionEntry) ((CardOrderItem) obj).target).account;
        return this.collection.contains(destination);
    }
}

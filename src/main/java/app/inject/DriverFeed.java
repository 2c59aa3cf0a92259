/*
 * Keeps an OfferCache in step with realtime offer events, removed orders and account resets, and
 * answers group lookups from it. The constructor subscribes three streams, each flat-mapped
 * through an OfferMapper whose kind picks the change. Kind 0 handles offers, kind 1 handles
 * removals, and kind 2 handles resets by emptying the whole cache.
 */
package app.inject;

import java.util.Collection;
import java.util.Collections;

import account.ResetNotifier;
import components.ComponentApi;
import disposables.Handle;
import disposables.HandleGroup;
import observables.CompletableFlatMap;
import app.payment3.Rx;
import realtime.RealtimeComponent;
import stores.OfferCache;
import subjects.EventStream;

public final class DriverFeed implements repo.OrderRepository {

    public final ComponentApi source;
    public final OfferCache store;

    public DriverFeed(ComponentApi componentInterface, OfferCache store, ResetNotifier source) {
        HandleGroup group = new HandleGroup(0);
        this.source = componentInterface;
        this.store = store;
        RealtimeComponent component = (RealtimeComponent) componentInterface;
        EventStream offerEvents = component.offerEvents;
        OfferMapper offerMapper = new OfferMapper(this.store, 0);
        // Calling getClass() on each stream throws NullPointerException right away if the
        // component supplies null.
        offerEvents.getClass();
        Handle offerHandle = Rx.wrapCompletable(new CompletableFlatMap(offerEvents, offerMapper)).subscribe();
        EventStream removedOrders = component.removedOrders;
        OfferCache store2 = this.store;
        store2.getClass();
        OfferMapper removalMapper = new OfferMapper(this.store, 1);
        removedOrders.getClass();
        Handle removalHandle = Rx.wrapCompletable(new CompletableFlatMap(removedOrders, removalMapper)).subscribe();
        EventStream resets = source.resets();
        OfferMapper resetMapper = new OfferMapper(this.store, 2);
        resets.getClass();
        // All three subscription handles go into one HandleGroup.
        group.addAll(offerHandle, removalHandle, Rx.wrapCompletable(new CompletableFlatMap(resets, resetMapper)).subscribe());
    }

    /**
     * Returns the collection stored under key in groups, or the shared empty set when the key is
     * absent, so callers never receive null.
     */
    public final Collection getGroup(String key) {
        Collection collection = (Collection) this.store.groups.get(key);
        return collection == null ? Collections.EMPTY_SET : collection;
    }

    /** The group of a key, under the name the cards screen looks a card up by (its id). */
    public final Collection find(String key) {
        return getGroup(key);
    }
}

/*
 * Fills a StatusCache from realtime status events, drops entries for removed orders and clears it
 * on reset. Each stream goes through a flat-mapped RequestMapper, of kind 0, 1 and 2 in that
 * order. findStatus then reads the cache by destination.
 */
package app.inject;

import account.ResetNotifier;
import components.ComponentApi;
import disposables.Handle;
import disposables.HandleGroup;
import app.model.Destination;
import observables.CompletableFlatMap;
import app.payment3.Rx;
import reactive.OptionalValue;
import realtime.RealtimeComponent;
import statuses.OrderStatus;
import stores.StatusCache;
import subjects.EventStream;

public final class OrderStatusStore implements repo.StoreRepository {

    public final StatusCache store;

    public OrderStatusStore(ComponentApi componentInterface, StatusCache store, ResetNotifier source) {
        HandleGroup group = new HandleGroup(0);
        this.store = store;
        RealtimeComponent component = (RealtimeComponent) componentInterface;
        EventStream statusEvents = component.statusEvents;
        StatusCache store2 = this.store;
        // getClass() forces a NullPointerException here if the cache or a stream is null, rather
        // than later inside a subscription.
        store2.getClass();
        RequestMapper statusMapper = new RequestMapper(store2, 0);
        statusEvents.getClass();
        Handle statusHandle = Rx.wrapCompletable(new CompletableFlatMap(statusEvents, statusMapper)).subscribe();
        EventStream removedOrders = component.removedOrders;
        RequestMapper removalMapper = new RequestMapper(this.store, 1);
        removedOrders.getClass();
        Handle removalHandle = Rx.wrapCompletable(new CompletableFlatMap(removedOrders, removalMapper)).subscribe();
        EventStream resets = source.resets();
        RequestMapper resetMapper = new RequestMapper(this.store, 2);
        resets.getClass();
        // The three subscription handles are collected in one HandleGroup.
        group.addAll(statusHandle, removalHandle, Rx.wrapCompletable(new CompletableFlatMap(resets, resetMapper)).subscribe());
    }

    /**
     * A missing status becomes an empty OptionalValue instead of null, so a lookup made before any
     * status event, or after a reset, yields empty.
     */
    public final OptionalValue findStatus(Destination destination) {
        OrderStatus status = (OrderStatus) this.store.statuses.get(destination);
        return OptionalValue.ofNullable(status);
    }
}

/*
 * Keyed store that holds either Entry items for a SharedState (kind 0) or Order items for a
 * FlowHub (any other kind), and reacts to each item change. For entries, it pushes the changed
 * item to SharedState's primary or secondary stream and the full entry list to tertiary. For
 * orders, it keeps the hub's details store in step by reference-counting each destination's
 * DetailsItem and attaches a RouteHolder to the order. It then publishes the order to the hub's
 * result streams by status and republishes the full order list.
 */
package app.pipeline2;

import app.api.EntrySnapshot;
import app.api.OrderSnapshot;
import app.api.OrderStatus;
import app.api.Route;
import app.data.Snapshot;
import app.model.Destination;
import app.model.Details;
import app.source.DataSource;
import app.state3.SharedState;
import app.store.DetailsItem;
import app.store.KeyedStore;
import app.store.RouteHolder;
import app.store.StoreItem;
import app.store.StoreIterator;
import app.store.model.Entry;
import app.store.model.Order;

import java.util.ArrayList;

import m70.h_2;

public final class StreamCombiner extends KeyedStore {
    // 0 keeps plain entries for a SharedState, anything else keeps orders for a FlowHub
    public final int kind;
    public final Object owner;
    public final DataSource source;

    public StreamCombiner(Object obj, DataSource dataSource, int i) {
        // KeyedStore always gets 2 here, whatever the kind.
        super(2);
        this.kind = i;
        this.owner = obj;
        this.source = dataSource;
    }

    @Override
    public final StoreItem createItem() {
        switch (this.kind) {
            case 0:
                // Both item types are built from the same DataSource; orders get null as their
                // second argument.
                return new Entry(this.source);
            default:
                return new Order(this.source, null);
        }
    }

    @Override
    public final void onChanged(StoreItem item, Snapshot previous, Snapshot current) {
        switch (this.kind) {
            case 0: {
                Entry entry = (Entry) item;
                EntrySnapshot previousEntry = (EntrySnapshot) previous;
                EntrySnapshot currentEntry = (EntrySnapshot) current;
                SharedState sharedState = (SharedState) this.owner;
                // A non-null current snapshot sends the entry to primary and a null one to
                // secondary. tertiary gets the full list on every change.
                if (currentEntry != null) {
                    ((h_2) sharedState.primary).onNext(entry);
                } else {
                    ((h_2) sharedState.secondary).onNext(entry);
                }
                ((h_2) sharedState.tertiary).onNext(collectEntries());
                return;
            }
            default: {
                Order order = (Order) item;
                OrderSnapshot previousOrder = (OrderSnapshot) previous;
                OrderSnapshot currentOrder = (OrderSnapshot) current;
                KeyedStore detailsStore = ((FlowHub) this.owner).defaultCombiner;
                OrderStatus noStatus = null;
                Destination previousKey;
                // previousKey is the destination the order had before this change, or null when
                // there was no previous snapshot.
                if (previousOrder != null) {
                    previousKey = previousOrder.route.point.destination;
                } else {
                    previousKey = null;
                }
                // A current destination links or creates shared details for it. With none, the
                // branch below drops one reference from the previous destination.
                if ((currentOrder != null ? currentOrder.route.point.destination : null) != null) {
                    Route route = currentOrder.route;
                    RouteHolder holder = new RouteHolder(route);
                    Destination key = route.point.destination;
                    Details details = route.details;
                    DetailsItem detailsItem;
                    if (detailsStore.entries.containsKey(key)) {
                        detailsItem = (DetailsItem) detailsStore.get(key);
                        // An order newly using this destination holds one more reference.
                        if (!key.equals(previousKey)) {
                            // Example: order A first at D gives a refCount of 1. Order B moving
                            // from E to D raises it to 2. A later update of A still at D leaves it
                            // at 2.
                            detailsItem.refCount += 1L;
                        }
                        // Details fill an existing item only while it has none, so a later order
                        // does not overwrite earlier details.
                        if (!detailsItem.hasDetails() && details != null) {
                            detailsStore.put(key, details);
                        }
                    } else {
                        if (details != null) {
                            detailsStore.put(key, details);
                        }
                        // For a new key, any details are put first, then create(key) makes the
                        // item, which starts counted once for this order.
                        StoreItem created = detailsStore.create(key);
                        created.refCount += 1L;
                        detailsItem = (DetailsItem) created;
                    }
                    holder.item = detailsItem;
                    order.routeHolder = holder;
                } else if (previousKey != null && detailsStore.entries.containsKey(previousKey)) {
                    // The count is decremented first. The entry is removed only when the count
                    // reaches 0 and removable is set, and the exception fires if the map held a
                    // different object under that key.
                    StoreItem stale = (DetailsItem) detailsStore.get(previousKey);
                    // drop the shared details once nothing refers to them any more
                    if ((stale.refCount -= 1L) == 0L && stale.removable && detailsStore.entries.remove(previousKey) != stale) {
                        throw new RuntimeException("Passed object does not match removed object.");
                    }
                }
                OrderStatus previousStatus = previousOrder != null ? previousOrder.info.status : null;
                // noStatus stands in for the current status when there is no current snapshot.
                dispatchFrame(currentOrder != null ? currentOrder.info.status : noStatus, order, previousStatus);
                return;
            }
        }
    }

    /**
     * Copies the items, in iterator order, into a new list sized to the entry count. The Entry
     * cast means this suits only kind 0.
     */
    public ArrayList collectEntries() {
        ArrayList list = new ArrayList<>(this.entries.size());
        StoreIterator it = (StoreIterator) iterator();
        while (it.hasMore) {
            list.add((Entry) it.next());
        }
        return list;
    }

    /**
     * Same walk as collectEntries, but it casts to Order, so it suits only kinds other than 0.
     */
    public ArrayList collectFrames() {
        ArrayList list = new ArrayList<>(this.entries.size());
        StoreIterator it = (StoreIterator) iterator();
        while (it.hasMore) {
            list.add((Order) it.next());
        }
        return list;
    }

    /**
     * A null status publishes to singleResults only. A set status publishes to secondaryResults
     * first when the previous status was null, then to primaryResults. For example, previous null
     * and current set gives secondary, then primary; both set gives primary only. listResults gets
     * the full list last in every case.
     */
    public void dispatchFrame(OrderStatus status, Order order, OrderStatus previousStatus) {
        FlowHub flowHub = (FlowHub) this.owner;
        if (status == null) {
            flowHub.singleResults.onNext(order);
        } else {
            if (previousStatus == null) {
                flowHub.secondaryResults.onNext(order);
            }
            flowHub.primaryResults.onNext(order);
        }
        flowHub.listResults.onNext(collectFrames());
    }
}

/*
 * Maps realtime values to completables that change an OfferCache. Kind 0 handles an incoming offer
 * item, kind 1 a removed destination, and any other kind a reset. Each completable wraps
 * OfferUpdate actions whose own kind number selects the change made to the cache. DriverFeed
 * subscribes all three kinds through flat-maps.
 */
package app.inject;

import app.api.ContainerManager;
import callbacks.ValueMapper;
import app.model.Destination;
import payment.CardOrderItem;
import app.payment3.Rx;
import reactive.Completion;
import app.rx.SharedInstance;
import stores.OfferCache;
import stores.OfferUpdate;
import sync.OfferState;

public final class OfferMapper implements ValueMapper {

    // Selects which of the merged mapping callbacks runs.
    public final int kind;
    public final OfferCache store;

    public OfferMapper(OfferCache store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CardOrderItem item = (CardOrderItem) obj;
                ContainerManager status = (ContainerManager) ((OfferState) item.state).status;
                ContainerManager accepted = ContainerManager.ACCEPTED;
                OfferCache store = this.store;
                Completion result;
                // Items whose status is ACCEPTED or ACCEPTED_PENDING get OfferUpdate kinds 2 then
                // 3. Any other status gets 1 then 0. The two are chained with andThen in that
                // order.
                if (status == accepted || status == ContainerManager.ACCEPTED_PENDING) {
                    store.getClass();
                    OfferUpdate update = new OfferUpdate(store, item, 2);
                    Completion first = Rx.wrapCompletable(new v60.f_2(update, 2));
                    OfferUpdate update2 = new OfferUpdate(store, item, 3);
                    result = first.andThen(Rx.wrapCompletable(new v60.f_2(update2, 2)));
                } else {
                    store.getClass();
                    OfferUpdate update3 = new OfferUpdate(store, item, 1);
                    Completion first2 = Rx.wrapCompletable(new v60.f_2(update3, 2));
                    OfferUpdate update4 = new OfferUpdate(store, item, 0);
                    result = first2.andThen(Rx.wrapCompletable(new v60.f_2(update4, 2)));
                }
                return result;
            case 1:
                Destination destination = (Destination) obj;
                OfferCache store2 = this.store;
                // A removed destination is looked up in activeOffers first and only then in
                // pendingOffers. An active hit gets OfferUpdate kind 1, and a pending hit gets
                // kind 2.
                CardOrderItem cardOrderItem = (CardOrderItem) store2.activeOffers.get(destination);
                Completion result2;
                if (cardOrderItem != null) {
                    OfferUpdate update5 = new OfferUpdate(store2, cardOrderItem, 1);
                    result2 = Rx.wrapCompletable(new v60.f_2(update5, 2));
                } else {
                    CardOrderItem wrapper = (CardOrderItem) store2.pendingOffers.get(destination);
                    if (wrapper != null) {
                        OfferUpdate update6 = new OfferUpdate(store2, wrapper, 2);
                        result2 = Rx.wrapCompletable(new v60.f_2(update6, 2));
                    } else {
                        // A destination found in neither map yields an empty completable, so the
                        // flat-map goes on without changing the cache.
                        result2 = Rx.wrapCompletable(rxcompletable.CompletableEmpty.INSTANCE);
                    }
                }
                return result2;
            default:
                SharedInstance sharedInstance = (SharedInstance) obj;
                OfferCache store3 = this.store;
                store3.getClass();
                // CleanupTask kind 24 clears all six offer collections and then emits the empty
                // groups.
                CleanupTask task = new CleanupTask(store3, 24);
                return Rx.wrapCompletable(new v60.f_2(task, 2));
        }
    }

}

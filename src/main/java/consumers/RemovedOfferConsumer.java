package consumers;

import events.OrderEvent;
import velronia.push.VelroNiaPushHandler;

/**
 * When an offer is removed, drops its push throttle, so a later offer to the same destination
 * starts fresh.
 */
public final class RemovedOfferConsumer implements functions.Consumer<Object> {
    public final VelroNiaPushHandler handler;

    public RemovedOfferConsumer(VelroNiaPushHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object event) {
        VelroNiaPushHandler.pushThrottles.remove(((OrderEvent) event).getOrderId());
    }
}

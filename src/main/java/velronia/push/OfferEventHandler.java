/*
 * Reacts to offer updates and removals for VelroNiaController, with kind choosing the branch. Kind
 * 0 handles updates. While the controller is attached, a pending offer that is valid now and not
 * seen before is recorded, and if the app is in the background and the settings allow it, the
 * offer is shown as a local push and throttled. A closed, unaccepted offer is dropped from the
 * pending cache. Any other kind forgets the removed offer in both seenOffers and the pending
 * cache.
 */
package velronia.push;

import java.util.Collections;
import java.util.HashMap;

import app.analytics.Analytics;

import booking.PushMessage;

import app.cache2.ExpiringCache;

import collections.BoundedSet;

import app.logging.PermissionType;

import events.OrderEvent;

import app.model.Destination;

import app.orderoptions.AbstractOrderOptions;

import parsing.Booleans;

import store.PendingStore;

public final class OfferEventHandler implements p60.f_2 {
    public final VelroNiaController owner;
    public final int kind;

    public OfferEventHandler(VelroNiaController velroNiaController, int kind) {
        this.kind = kind;
        this.owner = velroNiaController;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        VelroNiaController velroNiaController = this.owner;
        switch (i) {
            case 0:
                final PendingStore pendingStore = velroNiaController.pendingStore;
                BoundedSet boundedSet = velroNiaController.seenOffers;
                OrderEvent orderEvent = (OrderEvent) obj;
                if (velroNiaController.attached) {
                    if (orderEvent.isPending() && orderEvent.isValidAt(velroNiaController.clock.now())) {
                        final Destination destination = orderEvent.getOrderId();
                        // seenOffers deduplicates by order id, so an offer gets at most one push
                        // while it stays in the set; the removal branch lets it through again.
                        if (!boundedSet.contains(destination)) {
                            boundedSet.add(destination);
                            // The id is marked seen before this check, so an offer that arrives
                            // while the app is in the foreground will not push later.
                            if (!velroNiaController.foregroundFlag.enabled) {
                                // All three must hold: the remote flag, parsed with false as the
                                // fallback, the offer store's config flag, and the push-permission
                                // status equal to 1.
                                if (Booleans.parse(velroNiaController.appSettings.remoteConfig.getValue("driver_offer_local_pushes_enabled"), false) && velroNiaController.offerStore.config.enabled && velroNiaController.permissionManager.getStatus(PermissionType.PUSH_NOTIFICATIONS) == 1) {
                                    // The pending entry expires 5000 ms after now; for example, a
                                    // time of 1,000,000 stores 1,005,000.
                                    final long currentTimeMillis = System.currentTimeMillis() + 5000;
                                    ((ExpiringCache) pendingStore.cache).put(destination, currentTimeMillis, destination);
                                    String same = destination.toString();
                                    String title = velroNiaController.dataSource.offerPushTitle();
                                    String text = velroNiaController.dataSource.offerPushText();
                                    HashMap hashMap = new HashMap();
                                    hashMap.put("orderId", same);
                                    PushMessage pushMessage = new PushMessage();
                                    pushMessage.title = title;
                                    pushMessage.text = text;
                                    pushMessage.data = Collections.unmodifiableMap(hashMap);
                                    // The order id serves both as the tag and as the orderId data
                                    // entry.
                                    pushMessage.tag = same;
                                    velroNiaController.offerStore.pushes.show(pushMessage);
                                    boolean optionsEnabled = AbstractOrderOptions.enabled;
                                    Analytics.logEvent("DEV_Driver_Offer_In_App_Push_Shown");
                                    // The throttle entry is kept for 30000 ms from now, keyed by
                                    // the same order id.
                                    velroNiaController.throttleCache.put(destination, System.currentTimeMillis() + 30000, velroNiaController.driverProvider.request("driver_offer_push_throttle"));
                                }
                            }
                        }
                    } else if (!orderEvent.isAccepted() && orderEvent.isClosed()) {
                        Destination closedDestination = orderEvent.getOrderId();
                        ((ExpiringCache) pendingStore.cache).remove(closedDestination);
                    }
                }
                return;
            default:
                Destination removedDestination = ((OrderEvent) obj).getOrderId();
                velroNiaController.seenOffers.remove(removedDestination);
                ((ExpiringCache) velroNiaController.pendingStore.cache).remove(removedDestination);
                return;
        }
    }
}

/*
 * Bundles the callbacks that OrderStatusTracker hands to its streams. The one-argument accept
 * turns screen stages, fetched orders, the enabled flag and payment events into status changes or
 * screen openings on the presenter's router. test reports whether a payment order id is stored.
 * apply picks one order from a collection, and the two-argument accept copies the pending screen's
 * animation into the tracker.
 */
package app.order;

import app.booking.BookingStatuses;

import model.PaymentInfo;

import callbacks.PaymentCallback;

import app.order3.AbstractOrderScreen;
import app.order3.DriverMainPresenter;

import functions.BiCallback;
import functions.Callback;
import functions.Condition;
import functions.Mapper;

import app.misc.MultiHandler;

import app.routing.Router;
import app.routing.ScreenCallback;

import disposables.Subscription;

import app.api.OrderStatus;

import app.orders.Order;

import app.wallet.WalletNavigationArgs;

import responses.OrderCallback;

import data.KeyValueStore;

import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

import app.camera3.StringFormatter;

/**
 * Callbacks of {@link OrderStatusTracker}; {@link #kind} selects the
 * branch of {@link #accept(Object)}.
 */
public final class PaymentOrderHandler implements Mapper, BiCallback, Callback, Condition {

    /**
     * accept(Object) handles 2, 3, 4, 5 and 7 itself and sends every other value to the payment
     * branch; test, apply and the two-argument accept ignore it.
     */
    public final int kind;

    public final OrderStatusTracker tracker;


    public PaymentOrderHandler(final OrderStatusTracker tracker, final int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public void accept(final Object sp) {
        OrderStatusTracker obj = tracker;

        switch (kind) {
            case 2: {
                AbstractOrderScreen payOrder = (AbstractOrderScreen) sp;

                // Stage 0 changes nothing. Otherwise the ordinal picks the status: 0 re-derives it
                // via refreshStatus, 1 gives 5, 2 gives 1, 3 gives 3 and 4 gives 2, while any
                // other ordinal leaves it as is. For example, ordinal 3 calls updateStatus(3).
                if (payOrder.stage != 0) {

                    int orderType = StringFormatter.ordinalOf(payOrder.stage);

                    if (orderType != 0) {

                        if (orderType != 1) {


                            if (orderType != 2) {

                                if (orderType != 3) {

                                    if (orderType == 4)
                                        obj.updateStatus(2);

                                } else {
                                    obj.updateStatus(3);
                                }

                            } else {
                                obj.updateStatus(1);
                            }


                        } else {
                            obj.updateStatus(5);
                        }
                    } else {
                        obj.refreshStatus();

                    }
                }
                return;
            }
            case 3: {
                Optional optional = (Optional) sp;
                // An empty Optional clears currentOrder, so an enabled tracker then records status
                // 1.
                obj.currentOrder = (Order) optional.orElse(null);
                obj.refreshStatus();
                return;
            }
            case 4: {
                Boolean flag = (Boolean) sp;
                // Disabling stops refreshStatus from acting but leaves the current status in
                // place.
                obj.enabled = flag;
                obj.refreshStatus();
                return;
            }
            case 5:
                // The argument is ignored; this branch always asks for status 1.
                obj.updateStatus(1);
                return;
            case 7: {
                WalletNavigationArgs event = (WalletNavigationArgs) sp;
                MultiHandler paymentHandler = obj.handler;
                String orderKey = event.paymentOrderKey;
                KeyValueStore store = (KeyValueStore) paymentHandler.target;
                // The store keeps one payment key with its order id; a missing stored key yields a
                // null id.
                String storedKey = store.readString("PAYMENT_ORDER_KEY");
                // The stored id only belongs to this event when the keys match.
                String orderId = storedKey != null && orderKey.equals(storedKey)
                        ? store.readString("PAYMENT_ORDER_ID")
                        : null;
                WalletNavigationArgs withId = new WalletNavigationArgs(event.walletId, event.paymentType, event.moneyAmount, event.paymentOrderKey, orderId);
                int currentStatus = obj.status;
                // The payment screen opens only in status 1 or 2, and in any other status the
                // event is dropped. The opened screen's subscription is handed to the presenter's
                // disposables.
                if (currentStatus == 1 || currentStatus == 2) {
                    DriverMainPresenter main = obj.presenter;
                    Router interactor = main.interactor;
                    Subscription[] started = {
                            interactor.open(main, new PaymentCallback(6, interactor, withId),
                                    new ScreenCallback(interactor, 18)).subscribe()};
                    main.disposables.addAll(started);
                }
                return;
            }
            default: {
                Optional optional = (Optional) sp;
                PaymentInfo payment = (PaymentInfo) optional.orElse(null);
                // Reached for kinds 0, 1, 6 and any other kind not handled above; it opens the
                // order screen only in status 1, and an empty Optional passes a null payment on.
                if (obj.status == 1) {
                    DriverMainPresenter main = obj.presenter;
                    Router interactor = main.interactor;
                    Subscription[] started = {
                            interactor.open(main, new OrderCallback(interactor, payment, 0),
                                    new ScreenCallback(interactor, 14)).subscribe()};
                    main.disposables.addAll(started);
                }
                return;
            }
        }
    }



    @Override
    public boolean test(final Object o) {

        // The argument is cast only; the answer depends on whether PAYMENT_ORDER_ID is stored.
        WalletNavigationArgs sp = (WalletNavigationArgs) o;

        KeyValueStore handler = (KeyValueStore) tracker.handler.target;

        boolean flag = true;

        if (handler.readString("PAYMENT_ORDER_ID") == null)
            flag = false;

        return flag;
    }


    @Override
    public void accept(final Object eo, final Object o) {

        OrderStatusTracker obj = tracker;

        AbstractOrderScreen sp = (AbstractOrderScreen) eo;
        Throwable flag = (Throwable) o;

        // Both arguments are cast but unused; like TaskRunnable kind 0, this only copies the
        // pending screen's animation when one is set.
        AbstractOrderScreen presenter = obj.pendingOrder;

        if(presenter!=null )
            obj.subscription = presenter.getAnimation();

    }



    /**
     * Picks the first active order, else the first order that is not
     * {@link OrderStatus#STARTED}, else the first order of the collection.
     */
    @Override
    public Object apply(final Object o) {

        // Example: for orders a (STARTED), b (neither STARTED nor active) and c (active), the
        // first pass returns c, and without c the second pass returns b. With only STARTED orders
        // the first one comes back, and an empty collection gives an empty Optional.
        Collection sp = (Collection) o;

        Iterator it_posActivePay = sp.iterator();
        while (it_posActivePay.hasNext()) {
            Order posActivePays = (Order) it_posActivePay.next();
            OrderStatus statusOrder = posActivePays.getStatus();
            boolean activeStatusesOrde = BookingStatuses.ACTIVE_STATES.contains(statusOrder);
            if (activeStatusesOrde) return Optional.ofNullable(posActivePays);
        }

        Iterator it_posActivePayItem = sp.iterator();
        while (it_posActivePayItem.hasNext()) {
            Order posActivePays = (Order) it_posActivePayItem.next();
            if (posActivePays.getStatus() != OrderStatus.STARTED)
                return Optional.ofNullable(posActivePays);
        }

        Order posActivePays = (Order) sp.stream().findFirst().orElse(null);

        return Optional.ofNullable(posActivePays);
    }

}

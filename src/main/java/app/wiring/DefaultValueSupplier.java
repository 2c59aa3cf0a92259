/*
 * Supplies a value picked by kind. Kinds 0 to 20 and 22 to 27 each build a new event object from a
 * driver home, order actions menu, phone verification, payment flow, ThreeDsEvent or
 * RegionPhoneEvent constant. Kind 21 gives the current time, kind 28 a fresh AES key, and every
 * other kind an empty HashSet.
 */
package app.wiring;

import app.ui.actions.ConfirmEvent;
import app.ui.actions.DriverHomeAction;
import app.ui.actions.ExtraInfoEvent;
import app.ui.actions.OrderActionsMenuAction;
import app.ui.actions.PaymentFailure;
import app.ui.actions.PaymentFlowAction;
import app.ui.actions.ViewEvent;

import app.event.CardNumberEvent;
import app.event.PaymentAccountWrapperEvent;
import app.event.CvvEvent;
import app.event.PhoneVerificationEvent;
import app.event.RegionPhoneEvent;
import app.event.ThreeDsEvent;

import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.function.Supplier;

import javax.crypto.KeyGenerator;

public final class DefaultValueSupplier implements Supplier {
    /**
     * Selects the value that get builds; kinds outside 0 to 28, negative ones included, fall to
     * the default.
     */
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Event kinds pair an action constant with a payload, which is null unless a Boolean or
        // PaymentFailure is given, as in 13, 16 to 20, 25 and 26.
        switch (kind) {
            case 0:
                return new ViewEvent(DriverHomeAction.ENABLE_PUSH_NOTIFICATIONS, null);
            case 1:
                return new ViewEvent(DriverHomeAction.CANCEL_RUNNING_ORDER, null);
            case 2:
                return new ViewEvent(DriverHomeAction.CANCEL_RUNNING_ORDER, null);
            case 3:
                return new ViewEvent(DriverHomeAction.LOCATION_POLICY_ACCEPTED, null);
            case 4:
                return new ViewEvent(DriverHomeAction.STATUS_SWITCH_MESSAGE_DECLINE, null);
            case 5:
                return new ViewEvent(DriverHomeAction.STATUS_SWITCH_MESSAGE_CONFIRM, null);
            case 6:
                return new ViewEvent(DriverHomeAction.ADD_CREDIT, null);
            case 7:
                return new ViewEvent(DriverHomeAction.BACKGROUND_RESTRICTIONS_RESOLVE_AGREED, null);
            case 8:
                return new ViewEvent(DriverHomeAction.CANCEL_RUNNING_ORDER, null);
            case 9:
                return new CvvEvent(PhoneVerificationEvent.CALL_WARNING_ACCEPTED, null);
            case 10:
                return new ExtraInfoEvent(OrderActionsMenuAction.START_TRIP, null);
            case 11:
                return new ExtraInfoEvent(OrderActionsMenuAction.ACKNOWLEDGE_LINKED_ORDER_CANCELED, null);
            case 12:
                return new ExtraInfoEvent(OrderActionsMenuAction.ACKNOWLEDGE_LINKED_ORDER_DISPOSED, null);
            case 13:
                return new ExtraInfoEvent(OrderActionsMenuAction.CONFIRM_SHORT_TRANSFER, Boolean.FALSE);
            case 14:
                return new ExtraInfoEvent(OrderActionsMenuAction.MAKE_CALL, null);
            case 15:
                return new ExtraInfoEvent(OrderActionsMenuAction.ACKNOWLEDGE_LINKED_CUSTOMER_PASSENGER, null);
            case 16:
                return new ExtraInfoEvent(OrderActionsMenuAction.CONFIRM_SHORT_TRANSFER, Boolean.TRUE);
            case 17:
                return new ExtraInfoEvent(OrderActionsMenuAction.CONFIRM_SHORT_TRANSFER, Boolean.FALSE);
            case 18:
                return new ExtraInfoEvent(OrderActionsMenuAction.CONFIRM_SHORT_TRIP, Boolean.FALSE);
            case 19:
                return new ExtraInfoEvent(OrderActionsMenuAction.CONFIRM_SHORT_TRIP, Boolean.TRUE);
            case 20:
                return new ExtraInfoEvent(OrderActionsMenuAction.CONFIRM_SHORT_TRIP, Boolean.FALSE);
            case 21:
                // The current wall-clock time in milliseconds, boxed as a Long since get returns
                // Object.
                return System.currentTimeMillis();
            case 22:
                // Kinds 22 to 27 build payment and exit events; 25 and 26 differ only in the
                // PaymentFailure given with REPORT.
                return new PaymentAccountWrapperEvent(ThreeDsEvent.CANCEL_3DS, null);
            case 23:
                return new ConfirmEvent(PaymentFlowAction.PAYMENT_WITH_CHANGE, null);
            case 24:
                return new ConfirmEvent(PaymentFlowAction.PAYMENT_WITHOUT_CHANGE, null);
            case 25:
                return new ConfirmEvent(PaymentFlowAction.REPORT, PaymentFailure.NO_FUNDS);
            case 26:
                return new ConfirmEvent(PaymentFlowAction.REPORT, PaymentFailure.WRONG_TOTAL);
            case 27:
                return new CardNumberEvent(RegionPhoneEvent.EXIT, null);
            case 28:
                try {
                    // Each call yields a new random 128-bit AES key, and nothing is kept between
                    // calls.
                    KeyGenerator gen = KeyGenerator.getInstance("AES");
                    gen.init(128);
                    return gen.generateKey();
                } catch (NoSuchAlgorithmException e) {
                    // NoSuchAlgorithmException is checked and get cannot declare it, so it is
                    // rethrown unchecked with the cause kept.
                    throw new RuntimeException("Crypto service initialization error", e);
                }
            default:
                // Returns a new, empty, mutable HashSet on every call.
                return new HashSet<>();
        }
    }
}

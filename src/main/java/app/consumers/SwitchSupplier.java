/*
 * Creates fixed values on demand with no input, one per selector fixed at construction. These are
 * user-profile, company-selection, order-cancellation, credit-card, card-form and home events
 * carrying a null or fixed payload, three fixed error-message strings and an empty model. Event
 * cases build a new object on every call, so two calls never return the same event object.
 */
package app.consumers;

import app.event.CallEvent;
import app.event.CardFormEvent;
import app.event.CompanySelectionEvent;
import app.event.CompanySelectionMessage;
import app.models.EmptyModel;
import app.images.ImageSource;
import app.ui.actions.CreditCardAction;
import app.ui.actions.DetailsEvent;
import app.ui.actions.DriverHomeAction;
import app.ui.actions.EstimationAction;
import app.ui.actions.HeaderEvent;
import app.ui.actions.OrderCancellationAction;
import app.ui.actions.ProfileEditAction;
import app.ui.actions.RouteEvent;
import app.ui.actions.UserEvent;
import app.ui.actions.ViewEvent;

import java.util.function.Supplier;

/**
 * A single supplier class that creates one of several fixed values, chosen by the selector.
 */
public final class SwitchSupplier implements Supplier {
    /**
     * Set once by the constructor; any value outside 0 to 28, including negatives, yields the
     * default calendar event.
     */
    public final int selector;

    public SwitchSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return new UserEvent((Enum) ProfileEditAction.GOTO_APP_SETTINGS, (Object) null);
            case 1:
                // Cases 1 and 2 send the same action and differ only in the image source payload,
                // camera or gallery.
                return new UserEvent((Enum) ProfileEditAction.OBTAIN_IMAGE, (Object) ImageSource.CAMERA);
            case 2:
                return new UserEvent((Enum) ProfileEditAction.OBTAIN_IMAGE, (Object) ImageSource.GALLERY);
            case 3:
                return new UserEvent((Enum) ProfileEditAction.DELETE_IMAGE, (Object) null);
            case 4:
                return new UserEvent((Enum) ProfileEditAction.SAVE, (Object) null);
            case 5:
                return new CompanySelectionMessage(CompanySelectionEvent.EXIT, null);
            case 6:
                return new CompanySelectionMessage(CompanySelectionEvent.LOGOUT_ACCOUNT, null);
            case 7:
                // Several selectors build events with identical contents: 7 and 8 both exit, and
                // 9, 11, 12 and 13 all decline the cancellation, so each call site can keep its
                // own selector while getting the same result.
                return new DetailsEvent((Enum) OrderCancellationAction.EXIT, (Object) null);
            case 8:
                return new DetailsEvent((Enum) OrderCancellationAction.EXIT, (Object) null);
            case 9:
                return new DetailsEvent((Enum) OrderCancellationAction.DECIDED_NOT_TO_CANCEL_ORDER, (Object) null);
            case 10:
                return new DetailsEvent((Enum) OrderCancellationAction.CANCEL_ORDER_FROM_WARNING, (Object) null);
            case 11:
                return new DetailsEvent((Enum) OrderCancellationAction.DECIDED_NOT_TO_CANCEL_ORDER, (Object) null);
            case 12:
                return new DetailsEvent((Enum) OrderCancellationAction.DECIDED_NOT_TO_CANCEL_ORDER, (Object) null);
            case 13:
                return new DetailsEvent((Enum) OrderCancellationAction.DECIDED_NOT_TO_CANCEL_ORDER, (Object) null);
            case 14:
                // Selectors 14 and 17 likewise build the same header event.
                return new HeaderEvent((Enum) CreditCardAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, (Object) null);
            case 15:
                return new HeaderEvent((Enum) CreditCardAction.ADD_CREDIT_CARD, (Object) null);
            case 16:
                return new HeaderEvent((Enum) CreditCardAction.ADD_CREDIT_CARD_CANCELLED, (Object) null);
            case 17:
                return new HeaderEvent((Enum) CreditCardAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, (Object) null);
            case 18:
                // Cases 18 to 21 nest an estimation action in a route event inside a CUSTOM header
                // event, the same shape SwitchBiFunction case 4 builds, but with a null payload.
                return new HeaderEvent(CreditCardAction.CUSTOM, (RouteEvent) new RouteEvent((Enum) EstimationAction.GO_OFFLINE_CONFIRM, (Object) null));
            case 19:
                return new HeaderEvent(CreditCardAction.CUSTOM, (RouteEvent) new RouteEvent((Enum) EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, (Object) null));
            case 20:
                return new HeaderEvent(CreditCardAction.CUSTOM, (RouteEvent) new RouteEvent((Enum) EstimationAction.STATUS_SWITCH_MESSAGE_DECLINE, (Object) null));
            case 21:
                return new HeaderEvent(CreditCardAction.CUSTOM, (RouteEvent) new RouteEvent((Enum) EstimationAction.STATUS_SWITCH_MESSAGE_CONFIRM, (Object) null));
            case 22:
                // Cases 22 to 24 return message text rather than events, so the caller must expect
                // a String from these selectors.
                return "Exception during Disconnect of connection loop of actor.";
            case 23:
                return "Exception in handling actor onActivityCRx.";
            case 24:
                return "Exception on Pong message handling.";
            case 25:
                return new CallEvent((Enum) CardFormEvent.SHOW_APP_SETTINGS, (Object) null);
            case 26:
                return new CallEvent((Enum) CardFormEvent.PENDING_CARD_AGREED, (Object) null);
            case 27:
                return new CallEvent((Enum) CardFormEvent.EXIT, (Object) null);
            case 28:
                // Builds a new empty model on each call.
                return new EmptyModel();
            default:
                // Reached by 29 and by every other unlisted selector.
                return new ViewEvent((Enum) DriverHomeAction.ADD_ORDER_TO_CALENDAR, (Object) null);
        }
    }
}

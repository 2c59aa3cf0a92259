/*
 * Builds one of thirty event objects from a key and a payload, with the kind given at construction
 * picking which one. apply casts its first argument to the key type that kind expects and passes
 * the second argument through unchanged as the event's other constructor argument. Kinds 0 to 28
 * each map to their own event class, and every other kind, negatives included, builds an
 * UnpaidCostEvent. A null first argument passes every cast, while a non-null one of the wrong type
 * fails with ClassCastException.
 */
package app.factory2;

import app.ui.actions.CustomerContactAction;
import app.ui.actions.FeedbackAction;
import app.ui.actions.OfferEvent;
import app.ui.actions.ProfileAction;
import app.ui.actions.QuoteEvent;
import app.ui.actions.RecipientSearchAction;
import app.ui.actions.SearchEvent;
import app.ui.actions.SettingsAction;
import app.ui.actions.UpdateEvent;
import app.ui.actions.WarningEvent;

import app.ui.events.DialogAction;
import app.ui.events.DialogEvent;
import app.ui.events.DriverFeeEvent;
import app.ui.events.InputAction;
import app.ui.events.InputEvent;
import app.ui.events.KeylessEvent;
import app.ui.events.ListAction;
import app.ui.events.ListEvent;
import app.ui.menu.MenuAction;
import app.ui.events.MenuEvent;
import app.ui.events.NoticeAction;
import app.ui.events.NoticeEvent;
import app.ui.events.OrderScreenAction;
import app.ui.events.OrderScreenEvent;
import app.ui.events.StatusAction;
import app.ui.events.StatusEvent;
import app.ui.events.SubscriptionAction;
import app.ui.events.TimerAction;
import app.ui.events.TimerEvent;
import app.ui.events.ToggleAction;
import app.ui.events.ToggleEvent;
import app.ui.events.UnpaidCostAction;
import app.ui.events.UnpaidCostEvent;

import app.ui.records.RecordEvent;

import app.event.ExitEvent;
import app.event.AddCardEvent;
import app.event.CvvDialogEvent;
import app.event.ThreeDsFocusEvent;
import app.event.PaymentAccountEvent;
import app.event.MessageSendEvent;
import app.event.BackEvent2;
import app.event.CardSelectEvent;
import app.event.CloseEvent;
import app.event.UrlOpenEvent;
import app.event.TransactionListEvent;
import app.event.DocumentPreviewEvent;
import app.event.ProfileEvent;
import app.event.ProfileSaveEvent;
import app.event.ExitOrCallEvent;
import app.event.EnumObjectEvent3;
import app.event.DatePickerEvent;
import app.event.EnumObjectEvent6;
import app.event.PhoneEntryEvent;
import app.event.EnumObjectEvent8;
import app.event.FeedbackEvent;
import app.event.EnumObjectEvent10;
import app.event.SignUpEvent;
import app.event.EnumObjectEvent12;

import java.util.function.BiFunction;

/**
 * This is a raw BiFunction, so callers receive Object and must cast the result to the event class
 * their kind produces.
 */
public final class ComposerFactory implements BiFunction {

	@Override
	public Object apply(Object arg1, Object arg2) {
		// Every call on one instance takes the same branch, since kind is final and only the
		// constructor sets it.
		switch (kind) {
		    case 0:
		        return new MessageSendEvent((PaymentAccountEvent) arg1, arg2);
			case 1:
				return new OfferEvent((CustomerContactAction) arg1, arg2);
			case 2:
				return new EnumObjectEvent3((ExitOrCallEvent) arg1, arg2);
			case 3:
				return new ThreeDsFocusEvent((CvvDialogEvent) arg1, arg2);
			case 4:
				return new QuoteEvent((RecipientSearchAction) arg1, arg2);
			case 5:
				return new EnumObjectEvent6((DatePickerEvent) arg1, arg2);
			case 6:
				return new CardSelectEvent((BackEvent2) arg1, arg2);
			case 7:
				return new SearchEvent((ProfileAction) arg1, arg2);
			case 8:
				return new EnumObjectEvent8((PhoneEntryEvent) arg1, arg2);
			case 9:
				return new UrlOpenEvent((CloseEvent) arg1, arg2);
			case 10:
				return new UpdateEvent((FeedbackAction) arg1, arg2);
			case 11:
				return new EnumObjectEvent10((FeedbackEvent) arg1, arg2);
			case 12:
				return new DocumentPreviewEvent((TransactionListEvent) arg1, arg2);
			case 13:
				return new WarningEvent((SettingsAction) arg1, arg2);
			case 14:
				return new EnumObjectEvent12((SignUpEvent) arg1, arg2);
			case 15:
				return new AddCardEvent((ExitEvent) arg1, arg2);
			case 16:
				return new ProfileSaveEvent((ProfileEvent) arg1, arg2);
            case 17:
                // only a null key is accepted here
                if (arg1 != null) {
                    // A non-null key fails with the same exception a wrong cast gives in the other
                    // cases: with kind 17, apply("x", p) throws, while apply(null, p) returns a
                    // KeylessEvent for p.
                    throw new ClassCastException();
                }
                return new KeylessEvent(null, arg2);
            case 18:
                return new MenuEvent((MenuAction) arg1, arg2);
			case 19:
				return new DialogEvent((DialogAction) arg1, arg2);
			case 20:
				return new ToggleEvent((ToggleAction) arg1, arg2);
			case 21:
				return new InputEvent((InputAction) arg1, arg2);
			case 22:
				return new DriverFeeEvent((SubscriptionAction) arg1, arg2);
			case 23:
				return new ListEvent((ListAction) arg1, arg2);
			case 24:
				return new OrderScreenEvent((OrderScreenAction) arg1, arg2);
			case 25:
				return new StatusEvent((StatusAction) arg1, arg2);
			case 26:
				return new TimerEvent((TimerAction) arg1, arg2);
			case 27:
				// The key type here comes from the payment events package rather than the UI event
				// packages imported above.
				return new RecordEvent((app.payment.events.PaymentEvent) arg1, arg2);
			case 28:
				return new NoticeEvent((NoticeAction) arg1, arg2);
			// Reached for kind 29 and for any value outside 0 to 28, such as -1 or 100, so no kind
			// value makes apply fail by itself.
			default:
				return new UnpaidCostEvent((UnpaidCostAction) arg1, arg2);
		}
	}

	/**
	 * Selects the branch in apply and is fixed at construction.
	 */
	public final int kind;

	/**
	 * No range check is made: any int is accepted, and values outside 0 to 28 all select the
	 * default branch.
	 */
	public ComposerFactory(int kind) {
		this.kind = kind;
	}
}

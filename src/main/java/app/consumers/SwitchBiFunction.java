/*
 * Builds events and comparison results from two arguments, with one operation per selector value
 * fixed at construction. Most selectors take an enum action as the first argument and any payload
 * as the second, and wrap them into the matching event type. Others compare two sortable entries,
 * bump a counter or resolve a string. A call with the wrong argument types fails with a
 * ClassCastException at the casts, since nothing is checked first.
 */
package app.consumers;

import app.entries.SortableEntry;
import app.event.CallEvent;
import app.event.CardFormEvent;
import app.event.CardListEvent;
import app.event.CardNumberEvent;
import app.event.CodeWrapperEvent;
import app.event.CompanySelectionEvent;
import app.event.CompanySelectionMessage;
import app.event.CvvEvent;
import app.event.DeleteVerificationEvent;
import app.event.DocumentActionEvent;
import app.event.DocumentEvent;
import app.event.DocumentWrapperEvent;
import app.event.GenericWrapperEvent;
import app.event.MessageComposeEvent;
import app.event.PasswordMergeEvent;
import app.event.PaymentAccountWrapperEvent;
import app.event.PersonalDataWrapperEvent;
import app.event.PhoneVerificationEvent;
import app.event.ProfileUpdateEvent;
import app.event.ProfileUpdateMessage;
import app.event.RegionPhoneEvent;
import app.event.StartupEvent;
import app.event.EnumObjectEvent11;
import app.event.TermsEvent;
import app.event.ThreeDsEvent;
import app.event.TopUpMethodEvent;
import app.event.TopUpMethodMessage;
import app.event.UrlEvent;
import app.strings.StringSource;
import app.ui.actions.AboutAction;
import app.ui.actions.AmountConfirmAction;
import app.ui.actions.ChallengeAction;
import app.ui.actions.ChallengeEvent;
import app.ui.actions.ConfirmEvent;
import app.ui.actions.CreditCardAction;
import app.ui.actions.DetailsEvent;
import app.ui.actions.DriverHomeAction;
import app.ui.actions.EstimationAction;
import app.ui.actions.GroupEvent;
import app.ui.actions.HeaderEvent;
import app.ui.actions.MapEvent;
import app.ui.actions.OfferDecisionAction;
import app.ui.actions.OrderCancellationAction;
import app.ui.actions.PaymentFlowAction;
import app.ui.actions.ProfileEditAction;
import app.ui.actions.RouteEvent;
import app.ui.actions.TripEvent;
import app.ui.actions.TripListAction;
import app.ui.actions.UserEvent;
import app.ui.actions.ViewEvent;
import app.ui.actions.ZoneEvent;

import java.util.function.BiFunction;

/**
 * A single two-argument function class that performs one of several operations, chosen by the selector.
 */
public final class SwitchBiFunction implements BiFunction {
    /**
     * Chosen once in the constructor and never changed, so one instance always performs the same
     * operation; values outside 0 to 28, negatives included, fall to the default branch.
     */
    public final int selector;

    public SwitchBiFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Cases that cast the first argument to a specific enum class require exactly that class;
        // the extra Enum cast only widens it for the event constructor.
        switch (this.selector) {
            case 0:
                return new UserEvent((Enum) (ProfileEditAction) obj, obj2);
            case 1:
                return new CompanySelectionMessage((Enum) (CompanySelectionEvent) obj, obj2);
            case 2:
                return new DetailsEvent((Enum) (OrderCancellationAction) obj, obj2);
            case 3:
                return new HeaderEvent((Enum) (CreditCardAction) obj, obj2);
            case 4:
                // Nests the estimation action and payload in a route event, then wraps that in a
                // header event tagged CUSTOM, so it travels under the credit-card action type;
                // case 5 does the same with a group event.
                return new HeaderEvent(CreditCardAction.CUSTOM, (RouteEvent) new RouteEvent((Enum) (EstimationAction) obj, obj2));
            case 5:
                return new HeaderEvent(CreditCardAction.CUSTOM, new GroupEvent((Enum) (OfferDecisionAction) obj, obj2));
            case 6:
                // Increments a counter, starting at 1 when absent
                Long count = (Long) obj2;
                // The first argument is ignored; a null count yields 1, and a count of 4 yields 5.
                return Long.valueOf(count != null ? count.longValue() + 1 : 1);
            case 7:
                return new TripEvent((Enum) (AboutAction) obj, obj2);
            case 8:
                return new CallEvent((Enum) (CardFormEvent) obj, obj2);
            case 9:
                return new ProfileUpdateMessage((Enum) (ProfileUpdateEvent) obj, obj2);
            case 10:
                return new ViewEvent((Enum) (DriverHomeAction) obj, obj2);
            case 11:
                return new CvvEvent((Enum) (PhoneVerificationEvent) obj, obj2);
            case 12:
                return new TopUpMethodMessage((Enum) (TopUpMethodEvent) obj, obj2);
            case 13:
                // Sorts descending by creation time: for createdAt 5 and 9, Long.compare gives -1,
                // negated to 1, so the newer entry sorts first; negating cannot overflow because
                // compare returns only -1, 0 or 1.
                return Integer.valueOf(-Long.compare(((SortableEntry) obj).getCreatedAt(), ((SortableEntry) obj2).getCreatedAt()));
            case 14:
                // Sorts ascending by index, unlike the two neighbouring cases, which sort newest
                // first.
                return Integer.valueOf(Long.compare(((SortableEntry) obj).getIndex(), ((SortableEntry) obj2).getIndex()));
            case 15:
                // Sorts descending by update time, with the same negation as case 13.
                return Integer.valueOf(-Long.compare(((SortableEntry) obj).getUpdatedAt(), ((SortableEntry) obj2).getUpdatedAt()));
            case 16:
                return new ChallengeEvent((Enum) (ChallengeAction) obj, obj2);
            case 17:
                return new PaymentAccountWrapperEvent((Enum) (ThreeDsEvent) obj, obj2);
            case 18:
                return new ConfirmEvent((Enum) (PaymentFlowAction) obj, obj2);
            case 19:
                return new CodeWrapperEvent((Enum) (MessageComposeEvent) obj, obj2);
            case 20:
                return new EnumObjectEvent11((Enum) (StartupEvent) obj, obj2);
            case 21:
                return new ZoneEvent((Enum) (AmountConfirmAction) obj, obj2);
            case 22:
                return new PersonalDataWrapperEvent((Enum) (CardListEvent) obj, obj2);
            case 23:
                return new CardNumberEvent((Enum) (RegionPhoneEvent) obj, obj2);
            case 24:
                return new GenericWrapperEvent((Enum) (UrlEvent) obj, obj2);
            case 25:
                return new TermsEvent((Enum) (PasswordMergeEvent) obj, obj2);
            case 26:
                // Looks up the string key in the source, with null as its second argument.
                return ((StringSource) obj).resolve((String) obj2, null);
            case 27:
                return new DocumentWrapperEvent((Enum) (DeleteVerificationEvent) obj, obj2);
            case 28:
                return new MapEvent((Enum) (TripListAction) obj, obj2);
            default:
                // Catches every selector not listed above, so an unexpected selector builds a
                // document action event rather than failing.
                return new DocumentActionEvent((Enum) (DocumentEvent) obj, obj2);
        }
    }
}

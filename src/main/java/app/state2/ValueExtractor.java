/*
 * Picks, by kind, one of many one-argument functions. Some are factories that ignore their
 * argument and return a new empty collection or RecordGroup. Some read a plain field or a map
 * entry's value. Most cast a screen or listener interface to its concrete activity and return the
 * value of one of its LazyValue fields. ChatState uses kind 0 as a computeIfAbsent factory.
 */
package app.state2;

import com.lanviren.taxi.android.presentation.view.ExpirationDateActivity;
import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.driver.view.DriverReportUnpaidActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Function;

import app.presentation.view.TransactionDetailsCommentView;
import app.ui.recycler.AndroidListView;
import app.views.BaseModalActivity;
import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binding.CardListState;
import app.binders.IconBinder;
import binding.EditTextBinder;
import controllers.MarkerListener;
import details.ValueRecord;
import expiry.ExpirationDateScreen;
import lazy.LazyValue;
import records.RecordGroup;
import app.model.Destination;
import spans.SpanAttribute;
import spans.StyledTextRun;
import topupstatus.TopUpStatusContract;
import unpaid.ReportUnpaidScreen;

public final class ValueExtractor implements Function {
    /**
     * Fixed at construction and selects the case in apply; any kind above 28 or below 0 takes the
     * last branch.
     */
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) {
        // Each case casts t to the type it expects, so an argument of another type fails with
        // ClassCastException.
        switch (kind) {
            // Ignores the route and returns a new HashSet; computeIfAbsent runs it only for a
            // missing key, so each key gets its own set.
            case 0: {
                Destination destination = (Destination)t;
                return new HashSet();
            }
            // Same as kind 0, but yields a new HashMap.
            case 1: {
                Destination destination = (Destination)t;

                return new HashMap();
            }
            // The screen must also be a BaseModalActivity, or the cast throws.
            case 2: {
                ExpirationDateScreen param = (ExpirationDateScreen)t;
                BaseModalActivity activity = (BaseModalActivity)param;
                return activity.getExitState();
            }
            // Kinds 3 to 7 cast to ExpirationDateActivity and read one lazy field each: 3 and 7
            // give ButtonBinders, 4 and 6 AddressStates, 5 an EditTextBinder.
            case 3: {
                ExpirationDateScreen param = (ExpirationDateScreen)t;
                ExpirationDateActivity activity = (ExpirationDateActivity)param;

                return (ButtonBinder)((LazyValue)activity.buttonBinder).getValue();
            }
            case 4: {
                ExpirationDateScreen param = (ExpirationDateScreen)t;
                ExpirationDateActivity activity = (ExpirationDateActivity)param;
                LazyValue lazyValue = (LazyValue)activity.addressState;

                return (AddressState)lazyValue.getValue();
            }
            case 5: {
                ExpirationDateScreen param = (ExpirationDateScreen)t;
                ExpirationDateActivity activity = (ExpirationDateActivity)param;

                return (EditTextBinder)((LazyValue)activity.inputBinder).getValue();
            }
            case 6: {
                ExpirationDateScreen param = (ExpirationDateScreen)t;
                ExpirationDateActivity activity = (ExpirationDateActivity)param;

                return (AddressState)((LazyValue)activity.secondAddressState).getValue();
            }
            case 7: {
                ExpirationDateScreen param = (ExpirationDateScreen)t;
                ExpirationDateActivity activity = (ExpirationDateActivity)param;

                return (ButtonBinder)((LazyValue)activity.secondButtonBinder).getValue();
            }
            // Kinds 8 to 12 read dependency0 to dependency4 of a TopUpStatusActivity in that
            // order: an IconBinder, three AddressStates, then a ButtonBinder.
            case 8: {
                TopUpStatusContract contract = (TopUpStatusContract)t;
                TopUpStatusActivity activity = (TopUpStatusActivity)contract;

                return (IconBinder)((LazyValue)activity.dependency0).getValue();
            }
            case 9: {
                TopUpStatusContract contract = (TopUpStatusContract)t;
                TopUpStatusActivity activity = (TopUpStatusActivity)contract;

                return (AddressState)((LazyValue)activity.dependency1).getValue();
            }
            case 10: {
                TopUpStatusContract contract = (TopUpStatusContract)t;
                TopUpStatusActivity activity = (TopUpStatusActivity)contract;

                return (AddressState)((LazyValue)activity.dependency2).getValue();
            }
            case 11: {
                TopUpStatusContract contract = (TopUpStatusContract)t;
                TopUpStatusActivity activity = (TopUpStatusActivity)contract;

                return (AddressState)((LazyValue)activity.dependency3).getValue();
            }
            case 12: {
                // Ignores the Long and returns a new RecordGroup on every call.
                TopUpStatusContract contract = (TopUpStatusContract)t;
                TopUpStatusActivity activity = (TopUpStatusActivity)contract;

                return (ButtonBinder)((LazyValue)activity.dependency4).getValue();
            }
            case 13: {
                Long arg = (Long)t;
                return new RecordGroup();
            }
            case 14: {
                return ((ValueRecord)t).value;
            }
            // Kinds 15 to 18 read the four lazy fields of a DriverRegistrationCompletedActivity:
            // first and second as AddressState, third and fourth as ButtonBinder.
            case 15: {
                return (AddressState)((LazyValue)((DriverRegistrationCompletedActivity)t).firstField).getValue();
            }
            case 16: {
                return (AddressState)((LazyValue)((DriverRegistrationCompletedActivity)t).secondField).getValue();
            }
            case 17: {
                return (ButtonBinder)((LazyValue)((DriverRegistrationCompletedActivity)t).thirdField).getValue();
            }
            case 18: {
                return (ButtonBinder)((LazyValue)((DriverRegistrationCompletedActivity)t).fourthField).getValue();
            }
            case 19: {
                return m60.m.q(t);
            }
            // Kinds 20 to 22 return a stored value with no further work: the run's text, the
            // entry's value or the attribute's value().
            case 20: {
                return ((StyledTextRun)t).text;
            }
            case 21: {
                // The entry's value must be a String or null; anything else fails the cast.
                Map.Entry entry = (Map.Entry)t;
                return (String)entry.getValue();
            }
            case 22: {
                SpanAttribute attr = (SpanAttribute)t;
                return attr.value();
            }
            // Kinds 23 to 26 cast the listener to TransactionDetailsActivity and read dependency0
            // to dependency3: an AddressState, an AndroidListView, a TransactionDetailsCommentView
            // and an AddressState.
            case 23: {
                MarkerListener listener = (MarkerListener)t;
                return (AddressState)((LazyValue)((TransactionDetailsActivity)listener).dependency0).getValue();
            }
            case 24: {
                MarkerListener listener = (MarkerListener)t;
                return (AndroidListView)((LazyValue)((TransactionDetailsActivity)listener).dependency1).getValue();
            }
            case 25: {
                MarkerListener listener = (MarkerListener)t;
                return (TransactionDetailsCommentView)((LazyValue)((TransactionDetailsActivity)listener).dependency2).getValue();
            }
            case 26: {
                MarkerListener listener = (MarkerListener)t;
                return (AddressState)((LazyValue)((TransactionDetailsActivity)listener).dependency3).getValue();
            }
            // Kinds 27 and 28, and the fallback below, read the first, second and third lazy
            // fields of a DriverReportUnpaidActivity.
            case 27: {
                ReportUnpaidScreen callback = (ReportUnpaidScreen)t;
                return (AddressState)((LazyValue)((DriverReportUnpaidActivity)callback).firstField).getValue();
            }
            case 28: {
                ReportUnpaidScreen callback = (ReportUnpaidScreen)t;
                return (AddressState)((LazyValue)((DriverReportUnpaidActivity)callback).secondField).getValue();
            }
        }
        // Every kind not matched above, including any number past 28, returns the third field as a
        // CardListState.
        ReportUnpaidScreen callback = (ReportUnpaidScreen)t;
        return (CardListState)((LazyValue)((DriverReportUnpaidActivity)callback).thirdField).getValue();
    }
}

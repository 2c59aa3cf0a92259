/*
 * A single Function whose behaviour is picked by an integer kind fixed at construction. Most kinds
 * downcast a screen interface to one concrete activity, read one LazyValue field from it and
 * return that value cast to a binder type. The others wrap or unwrap plain values.
 */
package payment.form;

import app.pix.view.TextColorStyler;

import app.camera3.StringFormatter;

import app.factories.ScreenContract;

import app.format.FormatLocale;
import app.format.NumberFormatterImpl;

import app.view.DetailSheetHost;

import app.settings.SettingsListener;

import app.driver.history.HistoryScreen;

import app.driver.history.TransactionItem;

import app.order2.ScreenCallbacks;

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;

import app.presentation.view.CustomIntegrationWebView;

import app.presentation.view.IdentityCallPhonePatternView;

import app.ui.recycler.HeaderListView;

import app.ui.recycler.SimpleListView;

import app.event.PasswordMergeEvent;

import app.event.TermsEvent;

import ui.visibility.VisibilityControl;

import app.identity.IdentityCodeScreen;

import lazy.LazyValue;

import app.listeners.LinkPhoneLauncher;
import app.listeners.TariffChangeListener;

import app.cards.CreditCardData;

import app.holders.ValueHolder;

import app.items.ItemSource;

import app.binders.AddressState;
import binding.EditTextBinder;
import app.binders.ButtonBinder;
import app.binders.PriceState;
import binding.ToolbarIconBinder;

import java.util.Map;
import java.util.function.Function;

public final class ViewMapper implements Function
{
    public final int kind; // 0 = CreditCardItem, 1 = cast, 2 = TextColorStyler, 3 = map entry formatting, 4 = NumberFormatterImpl, most others unwrap lazy values.

    public ViewMapper(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input)
    {
        switch (this.kind)
        {
            // Builds a list row from card data.
            case 0:
            {
                return new CreditCardItem((CreditCardData) input);
            }
            // Only a cast: a non-VisibilityControl input throws ClassCastException, and null
            // passes through unchanged.
            case 1:
            {
                return (VisibilityControl) input;
            }
            case 2:
            {
                var screenBindings = (LazyValue) ((DriverPayoutDocumentsActivity) ((ScreenContract) input)).documentsLazy;
                return (TextColorStyler) screenBindings.getValue();
            }
            // Key and value must both be Strings or the cast fails; they are passed to join
            // between quote pieces, e.g. key a and value b give the pieces ", a, "=", b, ".
            case 3:
            {
                var stateViewContainer = (Map.Entry) input;
                return StringFormatter.join("\"", (String) stateViewContainer.getKey(), "\"=\"", (String) stateViewContainer.getValue(), "\"");
            }
            case 4:
            {
                return new NumberFormatterImpl((FormatLocale) input);
            }
            // Same shape as cases 2 and 8 to 28: the input must be that exact activity, otherwise
            // the cast throws ClassCastException.
            case 5:
            {
                var activity = (LazyValue) ((CustomIntegrationActivity) ((DetailSheetHost) input)).phoneInputStates;
                return (ToolbarIconBinder) activity.getValue();
            }
            case 6:
            {
                var activity = (LazyValue) ((CustomIntegrationActivity) ((DetailSheetHost) input)).fallbackActivation;
                return (CustomIntegrationWebView) activity.getValue();
            }
            case 7:
            {
                var activity = (LazyValue) ((CustomIntegrationActivity) ((DetailSheetHost) input)).tariffChangeListener;
                return (TariffChangeListener) activity.getValue();
            }
            case 8:
            {
                var activity = (LazyValue) ((IdentityCodeActivity) ((IdentityCodeScreen) input)).codeListener;
                return (AddressState) activity.getValue();
            }
            case 9:
            {
                var activity = (LazyValue) ((IdentityCodeActivity) ((IdentityCodeScreen) input)).linkPhoneLauncher;
                return (LinkPhoneLauncher) activity.getValue();
            }
            case 10:
            {
                var activity = (LazyValue) ((IdentityCodeActivity) ((IdentityCodeScreen) input)).metaInfoProvider;
                return (AddressState) activity.getValue();
            }
            case 11:
            {
                var activity = (LazyValue) ((IdentityCodeActivity) ((IdentityCodeScreen) input)).phoneStateListener;
                return (IdentityCallPhonePatternView) activity.getValue();
            }
            case 12:
            {
                var activity = (LazyValue) ((IdentityCodeActivity) ((IdentityCodeScreen) input)).progressBindings;
                return (EditTextBinder) activity.getValue();
            }
            case 13:
            {
                var activity = (LazyValue) ((IdentityCodeActivity) ((IdentityCodeScreen) input)).registerAction;
                return (AddressState) activity.getValue();
            }
            case 14:
            {
                // Cases 14 and 15 tag the same input string as either the current password or the
                // merge password.
                return new TermsEvent(PasswordMergeEvent.INPUT_CURRENT_PASSWORD,(String) input);
            }
            case 15:
            {
                return new TermsEvent(PasswordMergeEvent.INPUT_MERGE_PASSWORD,(String) input);
            }
            case 16:
            {
                // Unwraps a holder; cases 21 and 26 likewise read one value off their input.
                return ((ValueHolder) input).value;
            }
            case 17:
            {
                var activity = (LazyValue) ((ProfileDeletionActivity) ((SettingsListener) input)).headerState;
                return (AddressState) activity.getValue();
            }
            case 18:
            {
                var activity = (LazyValue) ((ProfileDeletionActivity) ((SettingsListener) input)).screenBindings;
                return (EditTextBinder) activity.getValue();
            }
            case 19:
            {
                var activity = (LazyValue) ((ProfileDeletionActivity) ((SettingsListener) input)).messageState;
                return (AddressState) activity.getValue();
            }
            case 20:
            {
                var activity = (LazyValue) ((ProfileDeletionActivity) ((SettingsListener) input)).buttonBinder;
                return (ButtonBinder) activity.getValue();
            }
            case 21:
            {
                return ((ItemSource) input).getItem();
            }
            case 22:
            {
                var activity = (LazyValue) ((DriverRecentJobsActivity) ((HistoryScreen) input)).titleState;
                return (AddressState) activity.getValue();
            }
            case 23:
            {
                var activity = (LazyValue) ((DriverRecentJobsActivity) ((HistoryScreen) input)).subtitleState;
                return (AddressState) activity.getValue();
            }
            case 24:
            {
                var activity = (LazyValue) ((DriverRecentJobsActivity) ((HistoryScreen) input)).priceState;
                return (PriceState) activity.getValue();
            }
            case 25:
            {
                var activity = (LazyValue) ((DriverRecentJobsActivity) ((HistoryScreen) input)).headerListView;
                return (HeaderListView) activity.getValue();
            }
            case 26:
            {
                return ((TransactionItem) input).transactionKey;
            }
            case 27:
            {
                var activity = (LazyValue) ((DocumentsActivity) ((ScreenCallbacks) input)).titleState;
                return (AddressState) activity.getValue();
            }
            case 28:
            {
                var activity = (LazyValue) ((DocumentsActivity) ((ScreenCallbacks) input)).subtitleState;
                return (AddressState) activity.getValue();
            }
            // Any kind not in 0 to 28, including negatives, lands here and reads listView from a
            // DocumentsActivity.
            default:
            {
                var activity = (LazyValue) ((DocumentsActivity) ((ScreenCallbacks) input)).listView;
                return (SimpleListView) activity.getValue();
            }
        }
    }

}

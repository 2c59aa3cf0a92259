/*
 * Reads one field or lazy value from its input, and the constructor's kind picks which one. Kinds
 * 0 to 7 cast the input through ScreenStateProvider to PixDetailsActivity and call its getters.
 * Kinds 9 to 13, 15 to 20 and 24 onward read lazily held views from DriverCreditInfoActivity,
 * DriverTurnOnLocationServicesActivity and RateTripActivity. The rest read plain data: a
 * FlagAwareItem's status, a Container's ListEntry value, a Choice's value, and the value or key of
 * a Map entry. The input must match the kind, or a cast throws ClassCastException.
 */
package app.ui.taxi;

import com.lanviren.taxi.android.presentation.view.RateTripActivity;
import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import app.api.PaymentMethod;
import api.PaymentOption;

import app.driver.ui.TurnOnPageImage;

import entries.ListEntry;

import java.util.Map;
import java.util.function.Function;

import s70.m;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binding.CardListState;
import app.binders.IconBinder;
import binders.OptionBinder;
import binding.ToolbarIconBinder;
import app.binders.TextBinder;

import app.ui.recycler.AndroidListView;
import app.ui.recycler.SimpleListView;

import creditview.CreditInfoHost;
import choice.Choice;
import containers.Container;
import credit.CreditView;
import location.LocationServicesView;
import rating.RateTripView;

public final class ActivityFieldExtractor implements Function {
    /**
     * Any value outside 0 to 28 behaves like the default branch and reads dependency5.
     */
    public final int kind;

    public ActivityFieldExtractor(int i) {
        kind = i;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                // Each of these cases returns the lazy view's value, cast to the binder type that
                // kind expects.
                return (IconBinder) ((PixDetailsActivity) ((ScreenStateProvider) o)).getInputEmail();
            case 1:
                return (CardListState) ((PixDetailsActivity) ((ScreenStateProvider) o)).getInputCnpj();
            case 2:
                return (ButtonBinder) ((PixDetailsActivity) ((ScreenStateProvider) o)).getTvTermsAcceptance();
            case 3:
                return (AddressState) ((PixDetailsActivity) ((ScreenStateProvider) o)).getTvInputEmail();
            case 4:
                return (SimpleListView) ((PixDetailsActivity) ((ScreenStateProvider) o)).getInputPhone();
            case 5:
                return (CardListState) ((PixDetailsActivity) ((ScreenStateProvider) o)).getTvInputPhone();
            case 6:
                return (CardListState) ((PixDetailsActivity) ((ScreenStateProvider) o)).getConfirmBtn();
            case 7:
                return (CardListState) ((PixDetailsActivity) ((ScreenStateProvider) o)).getCbTermsAcceptance();
            case 8:
                // The same status field that FlagAwareItem.hasSameStatus compares.
                return ((FlagAwareItem) o).status;
            case 9:
                // These getters return holders whose getValue() gives the view; the value is then
                // cast to the binder type.
                return (AddressState) ((DriverCreditInfoActivity) ((CreditInfoHost) o)).getFirstView().getValue();
            case 10:
                return (CreditView) ((DriverCreditInfoActivity) ((CreditInfoHost) o)).getSecondView().getValue();
            case 11:
                return (TextBinder) ((DriverCreditInfoActivity) ((CreditInfoHost) o)).getThirdView().getValue();
            case 12:
                return (TextBinder) ((DriverCreditInfoActivity) ((CreditInfoHost) o)).getFourthView().getValue();
            case 13:
                return (AndroidListView) ((DriverCreditInfoActivity) ((CreditInfoHost) o)).getFifthView().getValue();
            case 14:
                // The Container's content must be a ListEntry; its value is returned uncast.
                return ((ListEntry) ((Container) o).content).value;
            case 15:
                // The lazy fields are cast to m before getValue(), so each must hold an m.
                return (AddressState) ((m) ((DriverTurnOnLocationServicesActivity) ((LocationServicesView) o)).lazyFirst).getValue();
            case 16:
                return (TurnOnPageImage) ((m) ((DriverTurnOnLocationServicesActivity) ((LocationServicesView) o)).lazySecond).getValue();
            case 17:
                return (AddressState) ((m) ((DriverTurnOnLocationServicesActivity) ((LocationServicesView) o)).lazyThird).getValue();
            case 18:
                return (AddressState) ((m) ((DriverTurnOnLocationServicesActivity) ((LocationServicesView) o)).lazyFourth).getValue();
            case 19:
                return (ButtonBinder) ((m) ((DriverTurnOnLocationServicesActivity) ((LocationServicesView) o)).lazyFifth).getValue();
            case 20:
                return (ButtonBinder) ((m) ((DriverTurnOnLocationServicesActivity) ((LocationServicesView) o)).lazySixth).getValue();
            case 21:
                return ((Choice) o).value;
            case 22:
                // Kinds 22 and 23 split one Map entry: 22 returns its value as a PaymentMethod, 23
                // returns its key as a PaymentOption.
                return (PaymentMethod) ((Map.Entry) o).getValue();
            case 23:
                return (PaymentOption) ((Map.Entry) o).getKey();
            case 24:
                // dependency0 to dependency5 must each hold an m; kinds 24 to 28 read 0 to 4 in
                // order.
                return (ToolbarIconBinder) ((m) ((RateTripActivity) ((RateTripView) o)).dependency0).getValue();
            case 25:
                return (AddressState) ((m) ((RateTripActivity) ((RateTripView) o)).dependency1).getValue();
            case 26:
                return (OptionBinder) ((m) ((RateTripActivity) ((RateTripView) o)).dependency2).getValue();
            case 27:
                return (OptionBinder) ((m) ((RateTripActivity) ((RateTripView) o)).dependency3).getValue();
            case 28:
                return (OptionBinder) ((m) ((RateTripActivity) ((RateTripView) o)).dependency4).getValue();
            // Reached by 29 and by every other value not listed.
            default:
                return (OptionBinder) ((m) ((RateTripActivity) ((RateTripView) o)).dependency5).getValue();
        }
    }
}

/*
 * Maps an object to a view binder or a value, using the mapping chosen by the index given at
 * construction, so one class serves as many single-argument getters. Each view case casts the
 * input to the host it expects, reads one lazily held binder from it and casts the result to that
 * binder's type. A wrong host or value type throws ClassCastException. Indexes 0 to 4 read the
 * instant offer activity, 5 to 8 the pre-order offer activity, 10 the ladder activity, and 13
 * upward the add-card activity, while 9, 11 and 12 work on plain values.
 */
package app.booking.screen;

import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;

import java.util.Map;
import java.util.function.Function;

import app.binding.CardFormHost;
import app.ui.creditcards.DeferredTextField;
import app.ui.recycler.SimpleListView;
import app.ui.creditcards.TextFieldBinder;
import ladder.SubscriptionsView;
import lazy.LazyValue;
import offers.LabeledValue;
import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binding.CardListState;
import binders.IconButtonBinder;
import binders.DateBinder;
import app.binders.IconBinder;
import app.binders.ToggleButtonBinder;
import binders.ScreenState;
import app.binders.PriceState;
import app.binders.TextBinder;

public final class ViewGetter implements Function {
    /**
     * Fixed for each instance. Each value picks one case of apply, so two instances with the same
     * index behave alike.
     */
    public final int index;

    public ViewGetter(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Cases 0 to 4 and 10 call accessor methods that return the lazy holder. Cases 5 to 8 and
        // 13 upward read holder fields and cast them to LazyValue before getValue.
        switch (this.index) {
            case 0:
                // The input must be a DriverInstantOfferActivity, even though it arrives typed as
                // InstantBookingCallbacks.
                return (PriceState) ((DriverInstantOfferActivity) ((InstantBookingCallbacks) obj)).offerButtonViewLazy().getValue();
            case 1:
                return (ScreenState) ((DriverInstantOfferActivity) ((InstantBookingCallbacks) obj)).offerPickupViewLazy().getValue();
            case 2:
                return (IconButtonBinder) ((DriverInstantOfferActivity) ((InstantBookingCallbacks) obj)).offerBidViewLazy().getValue();
            case 3:
                return (AddressState) ((DriverInstantOfferActivity) ((InstantBookingCallbacks) obj)).offerCancelViewLazy().getValue();
            case 4:
                return (AddressState) ((DriverInstantOfferActivity) ((InstantBookingCallbacks) obj)).offerFooterViewLazy().getValue();
            case 5:
                // The input must be a DriverPreorderOfferActivity seen through
                // OfferScreenContract. Each field is cast to LazyValue, so a field holding
                // anything else throws.
                return (IconButtonBinder) ((LazyValue) ((DriverPreorderOfferActivity) ((OfferScreenContract) obj)).firstField).getValue();
            case 6:
                return (AddressState) ((LazyValue) ((DriverPreorderOfferActivity) ((OfferScreenContract) obj)).secondField).getValue();
            case 7:
                return (ButtonBinder) ((LazyValue) ((DriverPreorderOfferActivity) ((OfferScreenContract) obj)).thirdField).getValue();
            case 8:
                return (DateBinder) ((LazyValue) ((DriverPreorderOfferActivity) ((OfferScreenContract) obj)).fourthField).getValue();
            case 9:
                // Returns the entry's string form rather than a view.
                return ((Map.Entry) obj).toString();
            case 10:
                // The input must be a DriverLadderActivity seen through SubscriptionsView.
                return (SimpleListView) ((DriverLadderActivity) ((SubscriptionsView) obj)).subscriptionsViewModelLazy().getValue();
            case 11:
                // Indexes 11 and 12 both return the labeled value's value field unchanged.
                return ((LabeledValue) obj).value;
            case 12:
                return ((LabeledValue) obj).value;
            case 13:
                // From here the case numbers do not follow the field names in order; for example,
                // 15 reads lazyInitTwo and 23 reads lazyInitTen. Check the field name when
                // changing a case.
                return (TextBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitZero).getValue();
            case 14:
                return (ToggleButtonBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitThree).getValue();
            case 15:
                return (DeferredTextField) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitTwo).getValue();
            case 16:
                return (ButtonBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitFour).getValue();
            case 17:
                return (ButtonBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitFive).getValue();
            case 18:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitSix).getValue();
            case 19:
                return (DeferredTextField) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitSeven).getValue();
            case 20:
                return (DeferredTextField) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitEight).getValue();
            case 21:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitNine).getValue();
            case 22:
                return (DeferredTextField) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitEleven).getValue();
            case 23:
                return (TextFieldBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitTen).getValue();
            case 24:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitTwelve).getValue();
            case 25:
                return (TextBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitThirteen).getValue();
            case 26:
                return (IconBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitFourteen).getValue();
            case 27:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitFifteen).getValue();
            case 28:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitSixteen).getValue();
            default:
                // Every index not listed, meaning 29 and above or any negative index, reads
                // lazyInitSeventeen.
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitSeventeen).getValue();
        }
    }
}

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
import cards.CardImageBinder;
import ladder.LadderView;
import lazy.LazyValue;
import offers.LabeledValue;
import widgets.AddressState;
import widgets.ButtonBinder;
import widgets.CardListState;
import widgets.ChallengeProgressFactory;
import widgets.DetailsBinder;
import widgets.IconBinder;
import widgets.InputBinder;
import widgets.PickupBinder;
import widgets.PriceState;

/**
 * Index selects which lazily created view to return, and getValue is called on each apply. The
 * argument must be the host type for that index: 0–4 instant offer, 5–8 preorder, 10 ladder, 13
 * and up card form. Index 9 returns a Map.Entry's string, and 11 and 12 both return a
 * LabeledValue's value.
 */
public final class ViewGetter implements Function {
    public final int index;

    public ViewGetter(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return (PriceState) ((LazyValue) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).lazyOfferButtonView).getValue();
            case 1:
                return (PickupBinder) ((LazyValue) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).lazyOfferPickupView).getValue();
            case 2:
                return (ChallengeProgressFactory) ((LazyValue) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).lazyOfferBidView).getValue();
            case 3:
                return (AddressState) ((LazyValue) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).lazyOfferCancelView).getValue();
            case 4:
                return (AddressState) ((LazyValue) ((DriverInstantOfferActivity) ((InstantOfferView) obj)).lazyOfferFooterView).getValue();
            case 5:
                return (ChallengeProgressFactory) ((LazyValue) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).firstField).getValue();
            case 6:
                return (AddressState) ((LazyValue) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).secondField).getValue();
            case 7:
                return (ButtonBinder) ((LazyValue) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).thirdField).getValue();
            case 8:
                return (DetailsBinder) ((LazyValue) ((DriverPreorderOfferActivity) ((PreorderOfferView) obj)).fourthField).getValue();
            case 9:
                return ((Map.Entry) obj).toString();
            case 10:
                return (SimpleListView) ((LazyValue) ((DriverLadderActivity) ((LadderView) obj)).lazySubscriptionsViewModel).getValue();
            case 11:
                return ((LabeledValue) obj).value;
            case 12:
                return ((LabeledValue) obj).value;
            case 13:
                return (AddressState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitZero).getValue();
            case 14:
                return (InputBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitThree).getValue();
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
                return (CardImageBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitTen).getValue();
            case 24:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitTwelve).getValue();
            case 25:
                return (AddressState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitThirteen).getValue();
            case 26:
                return (IconBinder) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitFourteen).getValue();
            case 27:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitFifteen).getValue();
            case 28:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitSixteen).getValue();
            // Covers index 29 and any other unlisted value, including negatives, so a wrong index
            // yields a card form view or a ClassCastException rather than an error about the
            // index.
            default:
                return (CardListState) ((LazyValue) ((AddCreditCardActivity) ((CardFormHost) obj)).lazyInitSeventeen).getValue();
        }
    }
}

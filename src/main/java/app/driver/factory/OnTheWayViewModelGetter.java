/*
 * Implements a Function that returns one lazily provided part of a DriverOnTheWayActivity, such as
 * a price state, address state, button binder, list view or status presenter, chosen by the
 * integer type fixed at construction. Each case casts the selected activity field to LazyValue,
 * calls getValue and casts the result to the helper class that field holds. Cases 0 to 9 of
 * DriverScreenModelGetter read other fields of the same activity, so the two getters together
 * cover its lazily held parts.
 */
package app.driver.factory;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import app.driver.ui.OnTheWayMessageIconBinder;
import app.driver.ui.OnTheWayViewWrapper;
import app.driver.ui.OnTheWayPassengerInfoBinder;
import app.driver.ui.AvatarImageBinder;
import app.driver.ui.PickupTimeLinkedView;
import app.driver.ui.DriverOnTheWayNavigateButton;
import app.driver.ui.DriverOnTheWayPassengerInfoVisibility;
import app.driver.ui.PickupTimeHolder;
import app.driver.ui.SosButtonPresenter;
import app.driver.ui.DriverOnTheWayStatusPresenter;
import app.driver.ui.SlideToActionTextBinding;
import app.driver.ui.SlideToActionColorBinding;
import app.driver.ui.DriverOnTheWayTaximeterVisibility;
import app.driver.ui.StyleableTextView;
import app.driver.ui.OnTheWayAddressContainerView;
import app.driver.ui.TrafficToggleView;
import app.driver.ui.OnTheWayOperatorTextView;
import app.driver.ui.CancelButtonHolder;
import app.driver.ui.OnTheWayMoneyHolder;
import app.driver.ui.LinkedCancelButtonHolder;

import app.ui.recycler.SimpleListView;

import java.util.function.Function;

import lazy.LazyValue;

import app.binders.AddressState;
import app.binders.PriceState;
import app.binders.ButtonBinder;

public final class OnTheWayViewModelGetter implements Function {
    /**
     * Selects the field: 0 to 28 each read one named field, and any other value, negative ones
     * included, reads operatorTextView.
     */
    public final int type;

    public OnTheWayViewModelGetter(int i) {
        type = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The cast happens once before the switch, so every type, defaults included, fails with
        // ClassCastException on any other argument; a null argument passes the cast but throws
        // NullPointerException at the field access.
        DriverOnTheWayActivity activity = (DriverOnTheWayActivity) obj;
        switch (this.type) {
            case 0:
                // getValue is called on every apply; whether the value is built once or each time
                // is up to LazyValue, not this class.
                return (PriceState) ((LazyValue) activity.priceState).getValue();
            case 1:
                return (SimpleListView) ((LazyValue) activity.simpleListView).getValue();
            case 2:
                return (OnTheWayAddressContainerView) ((LazyValue) activity.addressContainerView).getValue();
            case 3:
                return (PickupTimeLinkedView) ((LazyValue) activity.pickupTimeLinkedView).getValue();
            case 4:
                return (LinkedCancelButtonHolder) ((LazyValue) activity.linkedCancelButtonHolder).getValue();
            case 5:
                return (ButtonBinder) ((LazyValue) activity.buttonBinder).getValue();
            case 6:
                return (OnTheWayPassengerInfoBinder) ((LazyValue) activity.passengerInfoBinder).getValue();
            case 7:
                // The activity holds several AddressState and ButtonBinder fields: cases 7, 13,
                // 21, 22 and 25 pick the address states and 5, 9 and 27 the button binders, so
                // different types can return objects of the same class from different fields.
                return (AddressState) ((LazyValue) activity.addressState).getValue();
            case 8:
                return (AvatarImageBinder) ((LazyValue) activity.avatarImageBinder).getValue();
            case 9:
                return (ButtonBinder) ((LazyValue) activity.buttonBinder2).getValue();
            case 10:
                return (OnTheWayViewWrapper) ((LazyValue) activity.viewWrapper).getValue();
            case 11:
                return (DriverOnTheWayPassengerInfoVisibility) ((LazyValue) activity.passengerInfoVisibility).getValue();
            case 12:
                return (OnTheWayMessageIconBinder) ((LazyValue) activity.messageIconBinder).getValue();
            case 13:
                return (AddressState) ((LazyValue) activity.addressState2).getValue();
            case 14:
                return (PickupTimeHolder) ((LazyValue) activity.pickupTimeHolder).getValue();
            case 15:
                return (DriverOnTheWayTaximeterVisibility) ((LazyValue) activity.taximeterVisibility).getValue();
            case 16:
                return (DriverOnTheWayNavigateButton) ((LazyValue) activity.navigateButton).getValue();
            case 17:
                return (TrafficToggleView) ((LazyValue) activity.trafficToggleView).getValue();
            case 18:
                return (SlideToActionTextBinding) ((LazyValue) activity.slideToActionTextBinding).getValue();
            case 19:
                return (SlideToActionColorBinding) ((LazyValue) activity.slideToActionColorBinding).getValue();
            case 20:
                return (SosButtonPresenter) ((LazyValue) activity.sosButtonPresenter).getValue();
            case 21:
                return (AddressState) ((LazyValue) activity.addressState3).getValue();
            case 22:
                return (AddressState) ((LazyValue) activity.addressState4).getValue();
            case 23:
                return (StyleableTextView) ((LazyValue) activity.styleableTextView).getValue();
            case 24:
                return (OnTheWayMoneyHolder) ((LazyValue) activity.moneyHolder).getValue();
            case 25:
                return (AddressState) ((LazyValue) activity.addressState5).getValue();
            case 26:
                return (CancelButtonHolder) ((LazyValue) activity.cancelButtonHolder).getValue();
            case 27:
                return (ButtonBinder) ((LazyValue) activity.buttonBinder3).getValue();
            case 28:
                return (DriverOnTheWayStatusPresenter) ((LazyValue) activity.statusPresenter).getValue();
            default:
                // The default branch also covers type 29 and any value above it.
                return (OnTheWayOperatorTextView) ((LazyValue) activity.operatorTextView).getValue();
        }
    }
}

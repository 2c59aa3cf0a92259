/*
 * Maps an input object to a value by an index fixed at construction. Most indexes cast the input
 * down to one of three screens (documents, top-up, recent order) and return the binder held in one
 * of its LazyValue fields via getValue; CardInputBase takes its front image, back image and submit
 * views from indexes 0 to 2. The other indexes convert the input. Index 3 wraps a FieldInput in a
 * FormattedField, 10 builds a set-CVV event from a trimmed string, and 11 casts to Long. Indexes
 * 26 and 28 build cancel-order events, 27 returns null, and the default reads a ValueHolder's
 * value.
 */
package app.order2;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.TopUpActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;

import app.ui.actions.CustomerContactAction;
import app.ui.actions.OfferEvent;

import app.api.CancelReason;

import app.driver.ui.DriverRecentOrderArrowPresenter;
import app.driver.ui.StyledTextColorPresenter;

import app.form.FieldInput;

import app.factory2.OrderListener;

import app.map.route.OrderDetailHost;

import java.util.function.Function;

import lazy.LazyValue;

import app.event.MessageSendEvent;
import app.event.PaymentAccountEvent;

import holders.ValueHolder;

import app.money.StringTrimmer;

import app.ui.recycler.AndroidListView;
import app.ui.recycler.SimpleListView;

import widgets.InputField;

import imagecrop.ImageCropScreen;
import app.binders.ButtonBinder;
import app.binders.IconBinder;
import app.binders.TextBinder;
import app.binders.TextViewBinder;
import app.binders.ImageViewBinder;
import app.binders.ClickableViewBinder;
import app.binders.ViewStateBinder;
import binders.ToggleBinder;

public final class StateSelector implements Function {

    /**
     * Each case casts obj without a check, so an index paired with the wrong input type throws
     * ClassCastException.
     */
    public final int index;

    public StateSelector(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        // With a null obj, each case that reads a field of obj throws NullPointerException,
        // including the default; 11 returns null and 27 ignores obj.
        switch (index) {
            // 0 to 2 need a ScreenCallbacks that is in fact a DocumentsActivity, and return its
            // front image, back image and submit views.
            case 0:
                return (ButtonBinder) ((LazyValue) ((DocumentsActivity) ((ScreenCallbacks) obj)).frontImage).getValue();
            case 1:
                return (ButtonBinder) ((LazyValue) ((DocumentsActivity) ((ScreenCallbacks) obj)).backImage).getValue();
            case 2:
                return (ImageCropScreen) ((LazyValue) ((DocumentsActivity) ((ScreenCallbacks) obj)).submitButton).getValue();
            case 3:
                return new FormattedField((FieldInput) obj);
            // 4 to 9 reach the top-up screen's views through an OrderListener cast down to
            // TopUpActivity.
            case 4:
                return (TextBinder) ((LazyValue) ((TopUpActivity) ((OrderListener) obj)).amountText).getValue();
            case 5:
                return (IconBinder) ((LazyValue) ((TopUpActivity) ((OrderListener) obj)).cardIcon).getValue();
            case 6:
                return (InputField) ((LazyValue) ((TopUpActivity) ((OrderListener) obj)).amountInput).getValue();
            case 7:
                return (ToggleBinder) ((LazyValue) ((TopUpActivity) ((OrderListener) obj)).saveCardToggle).getValue();
            case 8:
                return (ButtonBinder) ((LazyValue) ((TopUpActivity) ((OrderListener) obj)).topUpButton).getValue();
            case 9:
                return (TextBinder) ((LazyValue) ((TopUpActivity) ((OrderListener) obj)).errorText).getValue();
            // The string passes through StringTrimmer.trim before it becomes the CVV event's
            // value.
            case 10:
                return new MessageSendEvent(PaymentAccountEvent.SET_CVV, StringTrimmer.trim((String) obj));
            // An identity cast that fails at once when obj is not a Long.
            case 11:
                return (Long) obj;
            // 12 to 25 reach the recent-order screen's views through an OrderDetailHost cast down
            // to DriverRecentOrderActivity.
            case 12:
                return (TextViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).dateText).getValue();
            case 13:
                return (ImageViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).statusIcon).getValue();
            case 14:
                return (ClickableViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).pickupAddress).getValue();
            case 15:
                return (ClickableViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).dropoffAddress).getValue();
            case 16:
                return (ViewStateBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).routeView).getValue();
            case 17:
                return (TextViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).distanceText).getValue();
            case 18:
                return (TextViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).durationText).getValue();
            case 19:
                return (TextViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).commentText).getValue();
            case 20:
                return (SimpleListView) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).detailsList).getValue();
            case 21:
                return (TextViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).costText).getValue();
            case 22:
                return (StyledTextColorPresenter) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).statusStyle).getValue();
            case 23:
                return (DriverRecentOrderArrowPresenter) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).routeArrow).getValue();
            case 24:
                return (SimpleListView) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).stopsList).getValue();
            case 25:
                return (TextViewBinder) ((LazyValue) ((DriverRecentOrderActivity) ((OrderDetailHost) obj)).paymentText).getValue();
            // 26 carries a chosen CancelReason and 28 a free-text String; each yields an
            // OfferEvent with its own cancel action.
            case 26:
                return new OfferEvent(CustomerContactAction.CANCEL_ORDER_WITH_REASON, (CancelReason) obj);
            case 27:
                return null;
            case 28:
                return new OfferEvent(CustomerContactAction.CANCEL_ORDER_WITH_CUSTOM_REASON, (String) obj);
            // 29 and any other unlisted index return the ValueHolder's value as is.
            default:
                return ((ValueHolder) obj).value;
        }
    }
}

/*
 * Implements a Function that, depending on the integer type, either reads one lazily provided view
 * helper from an on-the-way activity, a side menu or a payment activity, or maps an order record,
 * entry, payment method type or payment info to another value. For the view cases the argument is
 * cast to the screen class, the chosen field is cast to LazyValue and its getValue result is
 * returned after a cast to the expected helper class. Because the argument is cast per case, an
 * instance accepts only arguments of the class its type expects; any other fails with
 * ClassCastException.
 */
package app.driver.factory;

import com.google.android.gms.internal.measurement.l4_2;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import app.api.OrderRecord;
import model.PaymentMethodType;
import app.api.PaymentMethod;

import app.driver.ui.OnTheWayMessageIcon;
import app.driver.ui.OnTheWayViewBinder;
import app.driver.ui.DriverOnTheWayMessageVisibility;
import app.driver.ui.PassengerAvatarImageValue;
import app.driver.ui.DriverAvatarImageValue;
import app.driver.ui.DriverOnTheWayTaximeterVisibility;
import app.driver.ui.ShowDetailsButtonHolder;
import app.driver.ui.PaymentStatusWaitHolder;

import app.enums.SideMenuView;

import app.payment5.PaymentMethodMaps;

import java.util.function.Function;

import lazy.LazyValue;

import mapping.PaymentMapper;

import menu.MenuHeader;

import orders.EntryHolder;

import app.ui.recycler.SimpleListView;

import trips.PaymentInfo;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binders.IconBinder;

public final class DriverScreenModelGetter implements Function {
    /**
     * Fixed at construction: 0 to 9 read DriverOnTheWayActivity fields, 10 to 13 are conversions,
     * 14 to 16 read SideMenuView fields, 17 to 28 read DriverPaymentActivity fields, and every
     * other value reads the payment activity's simpleListView.
     */
    public final int type;

    public DriverScreenModelGetter(int i) {
        type = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // The activity field is loosely typed, so it is cast to LazyValue before getValue
                // is called; every view case repeats this pattern.
                return (DriverOnTheWayMessageVisibility) ((LazyValue) ((DriverOnTheWayActivity) obj).messageVisibility).getValue();
            case 1:
                return (DriverAvatarImageValue) ((LazyValue) ((DriverOnTheWayActivity) obj).driverAvatarImageValue).getValue();
            case 2:
                return (AddressState) ((LazyValue) ((DriverOnTheWayActivity) obj).addressState6).getValue();
            case 3:
                return (PassengerAvatarImageValue) ((LazyValue) ((DriverOnTheWayActivity) obj).passengerAvatarImageValue).getValue();
            case 4:
                return (ButtonBinder) ((LazyValue) ((DriverOnTheWayActivity) obj).buttonBinder4).getValue();
            case 5:
                return (OnTheWayViewBinder) ((LazyValue) ((DriverOnTheWayActivity) obj).viewBinder).getValue();
            case 6:
                return (OnTheWayMessageIcon) ((LazyValue) ((DriverOnTheWayActivity) obj).messageIcon).getValue();
            case 7:
                return (AddressState) ((LazyValue) ((DriverOnTheWayActivity) obj).addressState7).getValue();
            case 8:
                return (DriverOnTheWayTaximeterVisibility) ((LazyValue) ((DriverOnTheWayActivity) obj).onTheWayPanel).getValue();
            case 9:
                return (AddressState) ((LazyValue) ((DriverOnTheWayActivity) obj).addressState8).getValue();
            case 10:
                // The OrderRecord is passed straight to l4_2.b and its result returned unchanged.
                return l4_2.b((OrderRecord) obj);
            case 11:
                // Unwraps the value stored in the EntryHolder with no further checks.
                return ((EntryHolder) obj).value;
            case 12:
                PaymentMethodType paymentMethodType = (PaymentMethodType) obj;
                // Looks the method type up in PaymentMethodMaps.byType and casts the entry found
                // to PaymentMethod.
                return (PaymentMethod) PaymentMethodMaps.byType.get(paymentMethodType);
            case 13:
                // Delegates the PaymentInfo to PaymentMapper.map and returns its result.
                return PaymentMapper.map((PaymentInfo) obj);
            case 14:
                // Cases 14 and 15 read two different list views of the same side menu; case 16
                // reads its header.
                return (SimpleListView) ((LazyValue) ((SideMenuView) obj).listView).getValue();
            case 15:
                return (SimpleListView) ((LazyValue) ((SideMenuView) obj).listView2).getValue();
            case 16:
                return (MenuHeader) ((LazyValue) ((SideMenuView) obj).header).getValue();
            case 17:
                return (IconBinder) ((LazyValue) ((DriverPaymentActivity) obj).iconBinder).getValue();
            case 18:
                return (AddressState) ((LazyValue) ((DriverPaymentActivity) obj).addressState).getValue();
            case 19:
                return (ButtonBinder) ((LazyValue) ((DriverPaymentActivity) obj).buttonBinder).getValue();
            case 20:
                return (ButtonBinder) ((LazyValue) ((DriverPaymentActivity) obj).buttonBinder2).getValue();
            case 21:
                return (ButtonBinder) ((LazyValue) ((DriverPaymentActivity) obj).buttonBinder3).getValue();
            case 22:
                return (AddressState) ((LazyValue) ((DriverPaymentActivity) obj).addressState2).getValue();
            case 23:
                return (PaymentStatusWaitHolder) ((LazyValue) ((DriverPaymentActivity) obj).paymentStatusWaitHolder).getValue();
            case 24:
                return (AddressState) ((LazyValue) ((DriverPaymentActivity) obj).addressState3).getValue();
            case 25:
                return (AddressState) ((LazyValue) ((DriverPaymentActivity) obj).addressState4).getValue();
            case 26:
                return (ButtonBinder) ((LazyValue) ((DriverPaymentActivity) obj).buttonBinder4).getValue();
            case 27:
                return (ButtonBinder) ((LazyValue) ((DriverPaymentActivity) obj).buttonBinder5).getValue();
            case 28:
                return (ShowDetailsButtonHolder) ((LazyValue) ((DriverPaymentActivity) obj).showDetailsButtonHolder).getValue();
            default:
                // Also reached for any type outside 0 to 28, so an unexpected type still needs a
                // DriverPaymentActivity argument.
                return (SimpleListView) ((LazyValue) ((DriverPaymentActivity) obj).simpleListView).getValue();
        }
    }
}

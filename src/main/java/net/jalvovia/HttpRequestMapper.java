/*
 * Acts as one Function whose behaviour is chosen by the integer passed to its constructor. Each
 * apply call casts its argument to the type that kind expects and returns a value derived from it.
 * Most kinds read a lazily built binder or state from a screen through LazyValue.getValue. An
 * argument of the wrong type causes a ClassCastException.
 */
package net.jalvovia;

import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import ap.ExpiryDate;
import app.face.FaceModel;
import ql.FaceAdapter;
import app.payment.screens.WalletItem;
import payment.model.ChargeSource;
import pt.ImageHost;
import qt.WebHost;
import sendcredit.SendCreditHost;
import app.trip.TripScreen;

import menu.MenuItem2;
import app.order3.SideMenuItem;
import v60.Defaults;
import app.payment3.Rx;
import nm.Quotable;
import net.valsarex.Session;
import s70.LazyValue;
import contract.CellView;
import app.binders.TextBinder;
import app.binders.IconBinder;
import app.binders.AddressState;
import app.binders.ContainerViewBinder;
import app.binding.CardListState;
import app.binders.ButtonBinder;
import yv.ActivityBinder;
import binding.ToolbarIconBinder;

import java.util.function.Function;

public final class HttpRequestMapper implements Function {
    /**
     * Selects the branch taken in apply and is fixed for the life of the instance. Kinds outside 0
     * to 28 fall through to the default branch.
     */
    public final int kind;

    public HttpRequestMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        SideMenuItem sideMenuItem;
        SideMenuItem sideMenuItem2;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 behave identically, joining label and value with ": ". For
                // example, label "Host" and value "x" give "Host: x".
                ExpiryDate expiryDate = (ExpiryDate) obj;
                StringBuilder sb = new StringBuilder();
                sb.append((String) expiryDate.label);
                sb.append(": ");
                sb.append((String) expiryDate.value);
                return sb.toString();
            case 1:
                ExpiryDate expiryDate2 = (ExpiryDate) obj;
                StringBuilder sb2 = new StringBuilder();
                sb2.append((String) expiryDate2.label);
                sb2.append(": ");
                sb2.append((String) expiryDate2.value);
                return sb2.toString();
            case 2:
                ChargeSource chargeSource = (ChargeSource) obj;
                // The final flag is true only when the source's sourceMode equals 2. The name and
                // key are passed through unchanged.
                return new WalletItem(chargeSource.key, chargeSource.name, chargeSource.resolveId(2), chargeSource.sourceMode == 2);
            case 3:
                // Kinds 3 to 23 unwrap a LazyValue field of a screen object, except kinds 17 and
                // 18. Calling getValue here may trigger the value's first construction.
                return (TextBinder) ((LazyValue) ((ViewImageActivity) (ImageHost) obj).textBinder).getValue();
            case 4:
                return (IconBinder) ((LazyValue) ((ViewImageActivity) (ImageHost) obj).iconBinder).getValue();
            case 5:
                return new FaceAdapter((FaceModel) obj);
            case 6:
                return (CellView) ((LazyValue) ((WebBrowserActivity) (WebHost) obj).cellView).getValue();
            case 7:
                return (AddressState) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).firstAddressState).getValue();
            case 8:
                return (AddressState) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).secondAddressState).getValue();
            case 9:
                return (AddressState) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).thirdAddressState).getValue();
            case 10:
                return (AddressState) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).fourthAddressState).getValue();
            case 11:
                return (ContainerViewBinder) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).cardBinder).getValue();
            case 12:
                return (CardListState) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).cardListState).getValue();
            case 13:
                return (AddressState) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).fifthAddressState).getValue();
            case 14:
                return (ButtonBinder) ((LazyValue) ((DriverSendCreditActivity) (SendCreditHost) obj).buttonBinder).getValue();
            case 15:
                return (ToolbarIconBinder) ((LazyValue) ((MobileSelectOnMapActivity) (TripScreen) obj).lazyInitZero).getValue();
            case 16:
                return (ActivityBinder) ((LazyValue) ((MobileSelectOnMapActivity) (TripScreen) obj).lazyInitOne).getValue();
            case 17:
                // Kinds 17 and 18 return the callback lists directly, with no lazy unwrapping.
                return ((MobileSelectOnMapActivity) (TripScreen) obj).firstCallbackList;
            case 18:
                return ((MobileSelectOnMapActivity) (TripScreen) obj).secondCallbackList;
            case 19:
                return (AddressState) ((LazyValue) ((MobileSelectOnMapActivity) (TripScreen) obj).lazyInitTwo).getValue();
            case 20:
                return (AddressState) ((LazyValue) ((MobileSelectOnMapActivity) (TripScreen) obj).lazyInitThree).getValue();
            case 21:
                return (IconBinder) ((LazyValue) ((MobileSelectOnMapActivity) (TripScreen) obj).lazyInitFour).getValue();
            case 22:
                return (IconBinder) ((LazyValue) ((MobileSelectOnMapActivity) (TripScreen) obj).lazyInitFive).getValue();
            case 23:
                return (ButtonBinder) ((LazyValue) ((MobileSelectOnMapActivity) (TripScreen) obj).lazyInitSix).getValue();
            case 24:
                // Ignores its argument and always returns a stream of the default value.
                return Rx.just(Defaults.DEFAULT_VALUE);
            case 25:
                // Kinds 25 and 26 both return the menu entry's kind field cast to SideMenuItem.
                sideMenuItem = (SideMenuItem) ((MenuItem2) obj).kind;
                return sideMenuItem;
            case 26:
                sideMenuItem2 = (SideMenuItem) ((MenuItem2) obj).kind;
                return sideMenuItem2;
            case 27:
                // Kinds 27 and 28 wrap the text in double quotes. For example, text abc becomes
                // "abc" with the quote marks included.
                Quotable quotable = (Quotable) obj;
                StringBuilder sb3 = new StringBuilder();
                sb3.append('\"');
                sb3.append(quotable.text());
                sb3.append('\"');
                return sb3.toString();
            case 28:
                Quotable quotable2 = (Quotable) obj;
                StringBuilder sb4 = new StringBuilder();
                sb4.append('\"');
                sb4.append(quotable2.text());
                sb4.append('\"');
                return sb4.toString();
            default:
                // Ignores the argument and returns a fresh Session on every call.
                return new Session();
        }
    }
}

/*
 * One function object implementing several single-method interfaces. The mode fixed at
 * construction picks the branch taken by test(Object), apply_2 and accept. bind, the two-argument
 * test, then and the two-argument apply ignore mode. TransactionsSource, for one, uses apply_2 in
 * mode 1 to expand transaction lists.
 */
package app.payment4;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.account.AccountEditViewModel;
import app.account.PaymentInstructionViewModel;
import app.binders.AddressState;
import app.api.ApiMessage;
import api.ApiPaymentType;
import app.api.TransactionList;
import app.binding.BoundView;
import app.binding.ItemBinder;
import app.chat.CountryCodePresenter;
import app.chat.LinkPresenter;
import app.chat.PaymentCodePresenter;
import app.chat.ResultPresenter;
import app.chat.WalletTopUpPresenter;
import app.dispatch2.FilterPredicate;
import app.events.StatusEvent;
import app.expiry.ExpiryConstants;
import app.expiry.ExpiryDate;
import app.functions.ValueMappers;
import app.holders.ValueHolder;
import app.navapps.NavigationApp;
import app.navigation.NavigationInfo;
import app.pix.PixKeyTypeItem;
import app.pix.view.TextRecyclerHolder;
import app.screen.ScreenPresenter;
import app.tasks.ViewTasks;
import app.ui.actions.AddressPickEvent;
import app.ui.actions.ChannelAction;
import app.model.Destination;
import app.model.PixKeyType;
import app.wallet.WalletNavigationArgs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

public final class SwitchFunction implements p60.d_2, p60.h_2, p60.i_2, p60.c_2, p60.f_2, Continuation, na.e_2, ItemBinder {
    /**
     * Any mode no case matches falls through to each method's default branch.
     */
    public final int mode;

    public SwitchFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean test(Object obj) {
        // Mode 3 passes any Long except -1. The other modes compare the NAVIGATION_INFO_TYPE
        // entry, mode 14 for notification center and all others for wallet. equals is called on
        // the literal, so a missing entry gives false, not an exception.
        switch (this.mode) {
            case 3:
                return ((Long) obj).longValue() != -1;
            case 14:
                return "NAVIGATE_TO_NOTIFICATION_CENTER_TYPE".equals(((NavigationInfo) obj).values.get("NAVIGATION_INFO_TYPE"));
            default:
                return "NAVIGATE_TO_WALLET_TYPE".equals(((NavigationInfo) obj).values.get("NAVIGATION_INFO_TYPE"));
        }
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.mode) {
            case 1:
                TransactionList transactionList = (TransactionList) obj;
                ArrayList arrayList = transactionList.items;
                // When items is null, the fixed z60.y_2.a source replaces m60.m.o over the list.
                if (arrayList != null) {
                    return m60.m.o(arrayList);
                }
                return app.payment3.q_2.e(z60.y_2.a);
            case 2:
                // Throws NoSuchElementException when the Optional is empty.
                return (Destination) ((Optional) obj).get();
            case 5:
                return ((Optional) obj).map(new ValueMappers(20));
            case 6:
                Collection collection = (Collection) obj;
                // Only a collection of exactly one app is passed on; a collection of zero or two
                // gives x60.m.a through q_2.d.
                if (collection.size() == 1) {
                    return m60.h_2.j((NavigationApp) collection.iterator().next());
                }
                return app.payment3.q_2.d(x60.m.a);
            case 7:
                return ((m60.t_2) obj).o();
            case 10:
                // An empty collection gives false.
                return ((Collection) obj).stream().anyMatch(new FilterPredicate(21));
            case 11:
                ExpiryDate expiryDate = (ExpiryDate) obj;
                return new AddressPickEvent(ChannelAction.SWITCH_CHANNEL, expiryDate);
            case 13:
                return ((ValueHolder) obj).value();
            case 15:
                Throwable throwable = (Throwable) obj;
                // Every error, whatever its type, maps to false.
                return Boolean.FALSE;
            case 16:
                // A missing key gives null; a value that is not a String throws
                // ClassCastException.
                Object obj2 = ((NavigationInfo) obj).values.get("NAVIGATE_TO_NOTIFICATION_CENTER_NOTIFICATION_ID_KEY");
                return (String) obj2;
            case 18:
                NavigationInfo navigationInfo = (NavigationInfo) obj;
                // ApiPaymentType.valueOf throws NullPointerException on a missing type and
                // IllegalArgumentException on an unknown name. The other missing keys pass through
                // as null.
                return new WalletNavigationArgs((String) navigationInfo.values.get("NAVIGATE_TO_WALLET_ID_KEY"), ApiPaymentType.valueOf((String) navigationInfo.values.get("NAVIGATE_TO_WALLET_API_PAYMENT_TYPE")), (String) navigationInfo.values.get("NAVIGATE_TO_WALLET_MONEY_AMOUNT"), (String) navigationInfo.values.get("NAVIGATE_TO_WALLET_PAYMENT_ORDER_KEY"), null);
            case 20:
                // Modes 20 to 28 each read one field. Most wrap it with Optional.ofNullable so
                // that null becomes empty, while 23, 24 and 26 go through m60.h_2.m and 27 returns
                // its field as it is.
                return Optional.ofNullable(((AccountEditViewModel) obj).saveRequested);
            case 21:
                return Optional.ofNullable(((WalletTopUpPresenter) obj).lastSuccess);
            case 22:
                return Optional.ofNullable(((CountryCodePresenter) obj).selectedCountry);
            case 23:
                return m60.h_2.m(((PaymentCodePresenter) obj).paymentsService);
            case 24:
                return m60.h_2.m(((PaymentInstructionViewModel) obj).paymentResult);
            case 25:
                return Optional.ofNullable(((ScreenPresenter) obj).pendingValue);
            case 26:
                return m60.h_2.m(((PaymentCodePresenter) obj).paymentsService);
            case 27:
                return ((LinkPresenter) obj).cancelledBy3ds;
            case 28:
                return Optional.ofNullable(((ResultPresenter) obj).pendingResult);
            default:
                // Every unlisted mode reads the selected country, as mode 22 does.
                return Optional.ofNullable(((CountryCodePresenter) obj).selectedCountry);
        }
    }

    @Override
    public void bind(Object obj, BoundView bindingHolder) {
        PixKeyTypeItem pixKeyTypeItem = (PixKeyTypeItem) obj;
        TextRecyclerHolder textRecyclerHolder = (TextRecyclerHolder) bindingHolder;
        AddressState label = textRecyclerHolder.getTextBinder();
        PixKeyType type = pixKeyTypeItem.type;
        // Ordinal 0 shows CPF and ordinal 1 shows CNPJ; any later ordinal throws
        // IllegalArgumentException naming the type.
        int ordinal = type.ordinal();
        String text;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalArgumentException("Unknown pix key type: " + type.name());
            }
            text = "CNPJ";
        } else {
            text = "CPF";
        }
        label.getClass();
        label.update(text);
        boolean selected = pixKeyTypeItem.selected;
        View view = textRecyclerHolder.view;
        // setSelected runs for both true and false, so a reused holder never keeps an earlier
        // item's state; ViewTasks mode 29 is posted only for a selected item.
        view.setSelected(selected);
        if (selected) {
            view.post(new ViewTasks(textRecyclerHolder, 29));
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        // Null-safe Float equality: two nulls are equal, NaN equals NaN, and 0.0f differs from
        // -0.0f.
        return Objects.equals((Float) obj, (Float) obj2);
    }

    @Override
    public void accept(Object obj) {
        // Only casts the value: mode 8 expects a StatusEvent and any other mode an ApiMessage, and
        // a mismatch throws ClassCastException.
        switch (this.mode) {
            case 8:
                StatusEvent statusEvent = (StatusEvent) obj;
                return;
            default:
                ApiMessage apiMessage = (ApiMessage) obj;
                return;
        }
    }

    @Override
    public Object then(Task task) {
        // On success, logs and deletes the report's file, and returns TRUE even if deletion fails;
        // on failure, logs a warning with the task's exception and returns FALSE.
        if (task.isSuccessful()) {
            wf.b_2 report = (wf.b_2) task.getResult();
            tf.c_2 logger = tf.c_2.a;
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c;
            if (file.delete()) {
                logger.b("Deleted report file: " + file.getPath());
            } else {
                logger.d("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }

    public SwitchFunction(Object obj, int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Destination destination = (Destination) obj;
        Long value = (Long) obj2;
        int version = ExpiryConstants.version;
        // Pairs a destination with a Long as an ExpiryDate; mode is not consulted.
        return new ExpiryDate(destination, value);
    }
}

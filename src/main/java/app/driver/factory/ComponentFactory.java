/*
 * Builds one object on demand, choosing what to build from the integer type given at construction.
 * Most branches create a screen presenter from the AppComponent held by the owner (a ScreenContext
 * or a MultiHolder), hand it the argument and set its enter animation. Other branches apply a
 * Function, build ride info, show a list item, attach a sign-in status controller to a host, open
 * a history component or compare strings. Owner and argument are stored untyped and cast only
 * inside get, so a type that does not match the objects passed fails with ClassCastException when
 * get runs, not at construction.
 */
package app.driver.factory;

import app.ui.actions.OrderActionsMenuAction;
import app.ui.actions.ExtraInfoEvent;

import app.factory.ScreenContext;

import app.api.ChatConfig;
import app.api.TitleDetails;
import app.api.OptionSet;
import app.api.ExtraInfo;
import model.UserProfile;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Supplier;

import app.order3.CheckoutScreen;
import app.order3.TitleScreen;
import app.chat.WalletTopUpPresenter;
import app.order3.UserInfoPresenter;
import app.order3.RoutePickerFragment;
import app.order3.EnumPairFactory;

import app.chat.ArgBiFunction;
import app.chat.ChatSendPresenter;
import app.chat.SwitchablePresenter;
import app.chat.TransactionScreenController;
import app.chat.CardsPresenter;
import app.chat.DatePickerPresenter;
import app.chat.UrlHandlerPresenter;

import presentation.callbacks.ForwardingPresenterHost;
import presentation.callbacks.PresenterHost;

import app.units.MeasurementUnit;
import protocol.Waypoint;

import commands.DateAction;
import commands.DateBounds;
import commands.ImageAction;
import commands.UrlAction;

import app.screen.ScreenPresenter;
import animation.EnterAnimation;
import app.holder.MultiHolder;

import app.session3.ConnectionState;
import app.consumers.ScreenController;
import app.di.AppComponent;
import app.driver.history.HistoryController;
import ids.Ids;
import app.image.ImageData;
import app.item.ListItem;
import options.OptionsPresenter;
import app.session2.RideStateHolder;
import app.signin.SignInStatusController;
import summary.RideInfo;
import app.view.TextToken;
import app.payments.Transaction;
import payment.PaymentResult;
import vr.DialogInfo;
import trips.WalletData;
import app.money.ValuePair;
import values.ValueHolder;

public final class ComponentFactory implements Supplier {
    /**
     * Selects the branch in get; values 0 to 20 have their own case and every other value,
     * negative ones included, falls to the string comparison in the default branch.
     */
    public final int type;
    /**
     * Context object whose expected class depends on type, such as a ScreenContext, MultiHolder,
     * presenter host, HistoryController or Function; get casts it without checking.
     */
    public final Object owner;
    /**
     * Payload for the chosen branch; like owner, it is cast to whatever class that branch expects.
     */
    public final Object arg;

    public ComponentFactory(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.arg = obj2;
    }

    @Override
    public final Object get() {
        // Most branches share these two animations: LEFT_TO_RIGHT for cases 2, 4, 5, 13, 15, 17
        // and 18, TO_BOTTOM for 1, 3, 6, 7, 14 and 19, while case 16 sets FADE directly.
        EnterAnimation enterAnimation = EnterAnimation.LEFT_TO_RIGHT;
        EnterAnimation enterAnimation2 = EnterAnimation.TO_BOTTOM;
        switch (this.type) {
            case 0:
                return new ExtraInfoEvent((OrderActionsMenuAction) this.owner, (ExtraInfo) this.arg);
            case 1:
                TitleScreen titleScreen = new TitleScreen((AppComponent) ((ScreenContext) this.owner).component);
                // The title field is set to null and the TitleDetails argument goes into
                // titleValue instead.
                titleScreen.title = null;
                titleScreen.titleValue = (TitleDetails) this.arg;
                titleScreen.factory = new EnumPairFactory(3);
                titleScreen.enterAnimation = enterAnimation2;
                return titleScreen;
            case 2:
                // Here the flags and the animation go into the constructor by position rather than
                // being set on the presenter afterwards as in the other branches.
                return new UserInfoPresenter((AppComponent) ((ScreenContext) this.owner).component, (UserProfile) this.arg, true, true, false, enterAnimation, false);
            case 3:
                RoutePickerFragment routePickerFragment = new RoutePickerFragment((AppComponent) ((ScreenContext) this.owner).component, (Waypoint) this.arg);
                routePickerFragment.enterAnimation = enterAnimation2;
                return routePickerFragment;
            case 4:
                ScreenPresenter transactionScreenController = new TransactionScreenController((AppComponent) ((ScreenContext) this.owner).component, (Transaction) this.arg);
                transactionScreenController.enterAnimation = enterAnimation;
                return transactionScreenController;
            case 5:
                ScreenPresenter switchablePresenter = new SwitchablePresenter((AppComponent) ((ScreenContext) this.owner).component, (String) this.arg);
                switchablePresenter.enterAnimation = enterAnimation;
                return switchablePresenter;
            case 6:
                ScreenPresenter checkoutScreen = new CheckoutScreen((AppComponent) ((ScreenContext) this.owner).component, (PaymentResult) this.arg);
                checkoutScreen.enterAnimation = enterAnimation2;
                return checkoutScreen;
            case 7:
                ScreenPresenter walletTopUpPresenter = new WalletTopUpPresenter((AppComponent) ((ScreenContext) this.owner).component, (WalletData) this.arg);
                walletTopUpPresenter.enterAnimation = enterAnimation2;
                return walletTopUpPresenter;
            case 8:
                // The owner is itself a Function; its result for the ExtraInfo argument is
                // returned, and a result that is not a ListItem fails the cast.
                return (ListItem) ((Function) this.owner).apply((ExtraInfo) this.arg);
            case 9:
                RideStateHolder rideStateHolder = (RideStateHolder) this.owner;
                MeasurementUnit rideDetails = (MeasurementUnit) this.arg;
                // Combines the MeasurementUnit argument with the settings and driver data read
                // from the RideStateHolder at the moment get runs.
                return new RideInfo(rideDetails, rideStateHolder.getSettings(), rideStateHolder.getDriverData());
            case 10:
                ScreenController controller = (ScreenController) this.owner;
                Integer index = (Integer) this.arg;
                // The Integer argument is unboxed to index the model's items, so null throws
                // NullPointerException and an out-of-range index fails in the list's get; whatever
                // show returns is the result.
                return controller.view().show(controller.model.items().get(index));
            case 11:
                PresenterHost presenterHost = (PresenterHost) this.owner;
                ConnectionState connectionState = (ConnectionState) this.arg;
                // Cases 11 and 12 differ only in the host class and where the callback and account
                // name come from; both store the new controller on the host and assign the account
                // name before applying the connection state.
                SignInStatusController signInStatusController = new SignInStatusController(presenterHost.presenter.component, presenterHost.callback);
                presenterHost.statusController = signInStatusController;
                signInStatusController.accountName = presenterHost.account.emailOrPhone;
                signInStatusController.applyConnectionState(connectionState);
                // Returns what the host's statusController field holds after applyConnectionState
                // has run.
                return presenterHost.statusController;
            case 12:
                ForwardingPresenterHost forwardingHost = (ForwardingPresenterHost) this.owner;
                ConnectionState connectionState2 = (ConnectionState) this.arg;
                SignInStatusController signInStatusController2 = new SignInStatusController(forwardingHost.presenter.component, forwardingHost.handler);
                forwardingHost.statusController = signInStatusController2;
                signInStatusController2.accountName = forwardingHost.accountName;
                signInStatusController2.applyConnectionState(connectionState2);
                return forwardingHost.statusController;
            case 13:
                ScreenPresenter cardsPresenter = new CardsPresenter((AppComponent) ((MultiHolder) this.owner).component, (List) this.arg);
                cardsPresenter.enterAnimation = enterAnimation;
                return cardsPresenter;
            case 14:
                MultiHolder imageHolder = (MultiHolder) this.owner;
                ImageData imageData = (ImageData) this.arg;
                // This presenter is built without a string; the image reaches it through a
                // SHOW_IMAGE dispatch, and its factory is assigned before that dispatch.
                ScreenPresenter switchablePresenter2 = new SwitchablePresenter((AppComponent) imageHolder.component);
                switchablePresenter2.factory = new ArgBiFunction(16);
                switchablePresenter2.dispatch(ImageAction.SHOW_IMAGE, imageData);
                switchablePresenter2.enterAnimation = enterAnimation2;
                return switchablePresenter2;
            case 15:
                ScreenPresenter switchablePresenter3 = new SwitchablePresenter((AppComponent) ((MultiHolder) this.owner).component, (String) this.arg);
                switchablePresenter3.enterAnimation = enterAnimation;
                return switchablePresenter3;
            case 16:
                MultiHolder dateHolder = (MultiHolder) this.owner;
                ValuePair datePair = (ValuePair) this.arg;
                DatePickerPresenter datePickerPresenter = new DatePickerPresenter((AppComponent) dateHolder.component);
                datePickerPresenter.factory = new EnumPairFactory(29);
                // Bounds are epoch milliseconds: the lower one is the start of tomorrow in the
                // default zone, moved on by days times 86,400,000 when days is given (days 3 adds
                // 259,200,000), and the upper one is the start of today's date 100 years ahead.
                ZoneId systemDefault = ZoneId.systemDefault();
                LocalDate now = LocalDate.now();
                Long date = (Long) datePair.first;
                Integer days = (Integer) datePair.second;
                long epochMilli = now.plusYears(100).atStartOfDay(systemDefault).toInstant().toEpochMilli();
                long epochMilli2 = now.plusDays(1L).atStartOfDay(systemDefault).toInstant().toEpochMilli();
                if (days != null) {
                    epochMilli2 += TimeUnit.DAYS.toMillis((long) days.intValue());
                }
                // With no preset date the selection becomes the lower bound plus the local offset;
                // at UTC+2 that adds 7,200,000, which the subtraction before SET_DATE removes, so
                // the picker gets the lower bound itself when the offset is equal at both
                // instants.
                if (date == null) {
                    datePickerPresenter.selectedDate = TimeZone.getDefault().getOffset(epochMilli2) + epochMilli2;
                } else {
                    datePickerPresenter.selectedDate = date;
                }
                // The bounds are dispatched before SET_DATE, so the date is set on a picker that
                // already has its range.
                datePickerPresenter.dispatch(DateAction.SET_DATE_BOUNDS, new DateBounds(epochMilli2, epochMilli));
                long selectedDate = datePickerPresenter.selectedDate;
                // the picker works with UTC values, so the local offset is removed again
                Long utcDate = selectedDate - TimeZone.getDefault().getOffset(selectedDate);
                datePickerPresenter.dispatch(DateAction.SET_DATE, utcDate);
                datePickerPresenter.enterAnimation = EnterAnimation.FADE;
                return datePickerPresenter;
            case 17:
                ScreenPresenter optionsPresenter = new OptionsPresenter((AppComponent) ((MultiHolder) this.owner).component, 3, (OptionSet) this.arg, null);
                optionsPresenter.enterAnimation = enterAnimation;
                return optionsPresenter;
            case 18:
                ScreenPresenter chatSendPresenter = new ChatSendPresenter((AppComponent) ((MultiHolder) this.owner).component, (ChatConfig) this.arg);
                chatSendPresenter.enterAnimation = enterAnimation;
                return chatSendPresenter;
            case 19:
                MultiHolder urlHolder = (MultiHolder) this.owner;
                TextToken textToken = (TextToken) this.arg;
                ScreenPresenter urlHandlerPresenter = new UrlHandlerPresenter((AppComponent) urlHolder.component);
                // The factory is assigned before POST_URL is dispatched with the TextToken, the
                // same order as in the image branch.
                urlHandlerPresenter.factory = new EnumPairFactory(26);
                urlHandlerPresenter.dispatch(UrlAction.POST_URL, textToken);
                urlHandlerPresenter.enterAnimation = enterAnimation2;
                return urlHandlerPresenter;
            case 20:
                HistoryController historyController = (HistoryController) this.owner;
                DialogInfo orderInfo = (DialogInfo) this.arg;
                // The component returned by createComponent is opened with the dialog's kind and
                // its order id wrapped by Ids.of.
                return historyController.createComponent().open(orderInfo.kind, Ids.of(orderInfo.orderId));
            default:
                ValueHolder valueHolder = (ValueHolder) this.owner;
                String s = (String) this.arg;
                // Returns a Boolean: true only when the string from the holder's source equals the
                // argument; a null argument gives false, while a null from the source throws
                // NullPointerException.
                return ((String) valueHolder.source.get()).equals(s);
        }
    }
}

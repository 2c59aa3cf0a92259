package views;

import android.content.Context;

import com.lanviren.taxi.driver.DriverApp;

import app.bus.Event;
import app.bus.TypedEvent;
import app.core.Dependencies;
import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import app.driver.flow.BaseController;
import app.event.CvvDialogEvent;
import app.event.ThreeDsFocusEvent;
import app.holder.MultiHolder;
import app.theme.ThemeColors;

import dialogactions.DialogAction;
import dialogs.MessageDialog;

import ui.Presenter;

import app.command.PaymentEvent;

import widgets.TopUpWidgets;

/**
 * The view of a presenter screen that makes it from the app's context; kind picks the screen.
 * Kind 9 is the wallet top-up (app.chat.WalletTopUpPresenter): its widgets are TopUpWidgets, it
 * sends CvvDialogEvent events (the back arrow EXIT, the confirm button CONFIRM, the entered CVV
 * SET_CVV, the deeplink dialog OPEN_LINK or CLOSE_DIALOG, the error dialog CLOSE_DIALOG) and shows
 * the presenter's PaymentEvents.
 */
public final class ScreenView extends BaseController {
    /** The kind of the view being built on this thread: the base asks for its widgets before kind is stored. */
    private static final ThreadLocal<Integer> KIND_IN_CONSTRUCTION = new ThreadLocal<>();

    public final int kind;
    /** The widgets of the screen (the base's presenter), of the kind's own type. */
    public final Presenter widgets;
    /** The colours the screen's widgets are drawn in. */
    public final Styles styles;
    /** The currency of the amount page's amount, as the presenter set it (SET_CURRENCY). */
    private app.model.Currency amountCurrency;

    public ScreenView(Context context, int kind) {
        super(enterKind(kind, ((DriverApp) context.getApplicationContext()).appComponent().appModule.dependencies()));
        KIND_IN_CONSTRUCTION.remove();
        this.kind = kind;
        this.widgets = presenter;
        this.styles = new Styles(context);
    }

    private static Dependencies enterKind(int kind, Dependencies dependencies) {
        KIND_IN_CONSTRUCTION.set(kind);
        return dependencies;
    }

    private int kind() {
        Integer building = KIND_IN_CONSTRUCTION.get();
        return building != null ? building : kind;
    }

    @Override
    public Presenter createPresenter() {
        // Kind 10, the top-up's amount page (presenter.BasePresenter's app.order3.WalletTopUpPresenter), has the same page.
        if (kind() == 9 || kind() == 10) {
            return new TopUpWidgets(this);
        }
        throw new IllegalArgumentException("No screen view of kind " + kind());
    }

    @Override
    public m60.m createStateStream() {
        TopUpWidgets topUp = (TopUpWidgets) presenter;
        if (kind() == 10) {
            // The amount page: the back arrow closes it, the typed amount goes out as a Long (0
            // while it is no number), continue confirms it.
            MultiHolder amountPage = new MultiHolder(this, (type, payload) -> new topupevents.TopUpEvent((topupevents.TopUpEventType) type, payload));
            amountPage.subscribeOnScheduler(topUp.toolbar, topupevents.TopUpEventType.CLOSE);
            // The driver types whole units of the currency SET_CURRENCY gave; the presenter's Money takes
            // minor units (as BindingMapper sends the change page's amount).
            amountPage.subscribeWithMapping(topUp.amount.textChanges, topupevents.TopUpEventType.SET_AMOUNT, text -> {
                java.math.BigDecimal typed = (java.math.BigDecimal) new app.order2.AmountMapper(11).apply(text);
                return typed == null ? 0L : typed.movePointRight(app.format.MoneyFormatter.fractionDigits(amountCurrency)).longValue();
            });
            amountPage.subscribeOnScheduler(topUp.confirmButton, topupevents.TopUpEventType.CONTINUE);
            return amountPage.asFlowable();
        }
        MultiHolder holder = new MultiHolder(this, (type, payload) -> new ThreeDsFocusEvent((Enum) type, payload));
        holder.subscribeOnScheduler(topUp.toolbar, CvvDialogEvent.EXIT);
        holder.subscribeOnScheduler(topUp.confirmButton, CvvDialogEvent.CONFIRM);
        holder.subscribeToStream(topUp.cvvEntered, CvvDialogEvent.SET_CVV);
        // The dialogs' choices are already events (their actions make them).
        holder.addSubscription(topUp.dialogs.results);
        return holder.asFlowable();
    }

    @Override
    public void handleAction(Event action) {
        TypedEvent event = (TypedEvent) action;
        TopUpWidgets topUp = (TopUpWidgets) presenter;
        if (event.type == topupview.TopUpCommand.SET_CURRENCY) {
            amountCurrency = (app.model.Currency) event.payload;
            return;
        }
        if (event.type == topupview.TopUpCommand.ENABLE_CONTINUE) {
            topUp.confirmButton.enabled.update((Boolean) event.payload);
            return;
        }
        if (event.type == topupview.TopUpCommand.SHOW_ERROR_TOP_UP_LIMIT) {
            // Above the most one top-up may put in: the amount field shows that limit, as the change page does.
            app.text.DriverStrings driverStrings = (app.text.DriverStrings) texts();
            topUp.amount.setError(((n00.TextStyler) driverStrings).amountText(session.getRideData().format((app.model.Money) event.payload)) + "\n" + driverStrings.amountLimitHint());
            return;
        }
        if (!(event.type instanceof PaymentEvent)) {
            // The amount page's other commands (card, fee, the minimum's error) have no
            // view on the page here: the tree holds no text for them.
            return;
        }
        switch ((PaymentEvent) event.type) {
            case ENABLE_CONFIRM:
                topUp.confirmButton.enabled.update((Boolean) event.payload);
                return;
            case SHOW_GOPAY_DIALOG:
            case SHOW_DANA_DIALOG: {
                // The driver opens the payment app at the deeplink, or closes the dialog.
                String deeplink = (String) event.payload;
                String title = paymentTexts().methodTitle(event.type == PaymentEvent.SHOW_GOPAY_DIALOG
                        ? api.ApiPaymentType.BY_GOPAY : api.ApiPaymentType.BY_DANA_E_WALLET);
                DialogAction open = new DialogAction(() -> new ThreeDsFocusEvent(CvvDialogEvent.OPEN_LINK, deeplink),
                        new ActionResult(session.getSettings().ok(), ActionStyle.PRIMARY));
                topUp.dialogs.show(new MessageDialog(title, paymentTexts().methodSubtitle(), open));
                return;
            }
            case SHOW_ERROR_ON_TOP_UP: {
                // The top-up failed (PaymentCallback's error branch: COMMON, or INVALID_PHONE_NUMBER when
                // the server refused the number). guess: the texts' failed-request dialog says so.
                String message = event.payload == app.command.ErrorType.INVALID_PHONE_NUMBER
                        ? styles.context.getString(express.libya.driver.R.string.UserInfo_Error_WrongPhone) : texts().errorMessage();
                topUp.dialogs.show(new MessageDialog(texts().errorTitle(), message, new DialogAction(() -> new ThreeDsFocusEvent(CvvDialogEvent.CLOSE_DIALOG, null),
                        new ActionResult(session.getSettings().ok(), ActionStyle.PRIMARY))));
                return;
            }
            case REQUEST_CARD_CVV:
                topUp.cvvRequests.onNext(Boolean.TRUE);
                return;
            case SHOW_PROGRESS:
                topUp.progress.setVisible((Boolean) event.payload);
                return;
            case SHOW_PAYMENT_INFO:
                // The amount to pay, as the amount page took it; the confirmation does not change it.
                topUp.amount.textProperty.update(app.format.MoneyFormatter.formatPlain(((app.command.PaymentInfoState) event.payload).amount));
                topUp.amount.enabled.update(false);
                return;
        }
    }

    /** The colours of the app's theme in force. */
    public static final class Styles {
        public final Context context;

        public Styles(Context context) {
            this.context = context;
        }

        /** The theme's colours now: those the app set, else those of the resources. */
        public Style current() {
            ThemeColors colors = ThemeColors.instance;
            return new Style(colors != null ? colors : new ThemeColors(context));
        }
    }

    /** One theme's colours as the screen's widgets use them. */
    public static final class Style {
        public final ThemeColors colors;

        public Style(ThemeColors colors) {
            this.colors = colors;
        }

        /** The toolbar's icons are drawn in the colour of content on the primary colour. */
        public int toolbarTint() {
            return colors.getContentOnPrimary();
        }
    }
}

package app.order3;

import java.math.BigDecimal;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.api.PaymentFailure;
import app.api.SendCreditRequest;
import app.api.Wallet;
import app.api.WalletRequest;
import app.model.Currency;
import app.model.Money;
import app.network.ApiException;
import app.ui.actions.AmountNotesAction;
import app.ui.events.AmountNotesEventType;
import ay.TitledText;

/**
 * Sending credit to the recipient the phone search picked: the driver types an amount (and notes)
 * and sends; the server moves the amount from the driver's balance to the recipient's. Its page
 * controller is ScreenController screen 8 (qz.AmountNotesModel on DriverSendCreditActivity).
 */
public final class SendCreditScreen extends AbstractOrderScreen {
    public final model.PhoneQuery recipient;
    public sessions.SessionManager sessions;
    /** The amount typed (in the currency's units), null while none is; the notes typed. */
    public BigDecimal amount;
    public String notes;
    /** The wallet's currency, which the amount is sent in (null until the wallet is known). */
    public Currency currency;
    /** True once the server has moved the credit. */
    public boolean sent;

    public SendCreditScreen(final app.di.AppComponent appComponent, final model.PhoneQuery recipient) {
        super(appComponent);
        this.recipient = recipient;
        this.viewFactory = new ScreenViewFactory(8);
    }

    @Override
    public final void initState(final di.ScreenComponent appComponent) {
        this.registry = appComponent.registry();
        ld_2.a(this.sessions = appComponent.core.sessionManager());
    }

    @Override
    public final void onStart() {
        super.onStart();
        emitValue(AmountNotesEventType.SET_RECIPIENT, new TitledText(recipient.name, recipient.text));
        emitValue(AmountNotesEventType.ENABLE_SEND, false);
        // The amount is typed in the wallet's currency.
        disposables.add(sessions.api.request(new WalletRequest()).rx().observeOn(app.delegate.TaskRunners.main.rx()).subscribe(
                reply -> {
                    this.currency = ((Wallet) reply).balance.currency;
                    emitValue(AmountNotesEventType.SET_CURRENCY, this.currency);
                    emitValue(AmountNotesEventType.ENABLE_SEND, minorAmount() > 0);
                },
                error -> logger.warn("The wallet did not load", error)));
    }

    @Override
    public final void onEvent(final app.bus.Event event) {
        final app.bus.TypedEvent typedEvent = (app.bus.TypedEvent) event;
        switch ((AmountNotesAction) typedEvent.type) {
            case EXIT:
                finish();
                break;
            case CHANGE_AMOUNT:
                this.amount = (BigDecimal) typedEvent.payload;
                emitValue(AmountNotesEventType.ENABLE_SEND, minorAmount() > 0);
                break;
            case CHANGE_NOTES:
                this.notes = (String) typedEvent.payload;
                break;
            case SEND:
                send();
                break;
            case CONFIRM_SUCCESS:
                finish();
                break;
            default:
                break;
        }
    }

    /** The typed amount in minor units of the wallet's currency, as it is sent; 0 for none. */
    private long minorAmount() {
        if (this.amount == null || this.currency == null) {
            return 0;
        }
        return this.amount.movePointRight(app.format.MoneyFormatter.fractionDigits(this.currency)).longValue();
    }

    private void send() {
        final long minor = minorAmount();
        if (minor <= 0 || this.inProgress) {
            return;
        }
        final SendCreditRequest request = new SendCreditRequest();
        request.recipientId = recipient.recipientId;
        request.amount = new Money(minor, this.currency);
        request.notes = app.money.StringTrimmer.isBlank(this.notes) ? null : this.notes;
        markInProgress(true, "Sending credit");
        emitValue(AmountNotesEventType.SHOW_PROGRESS, true);
        disposables.add(sessions.api.request(request).rx().observeOn(app.delegate.TaskRunners.main.rx()).subscribe(
                reply -> {
                    markInProgress(false, "Sending credit");
                    emitValue(AmountNotesEventType.SHOW_PROGRESS, false);
                    this.sent = true;
                    emitValue(AmountNotesEventType.SHOW_LIKE_DIALOG, new ap.LikePayload(request.amount, new TitledText(recipient.name, recipient.text)));
                },
                error -> {
                    markInProgress(false, "Sending credit");
                    emitValue(AmountNotesEventType.SHOW_PROGRESS, false);
                    // guess: the server refuses a transfer it can take only for an amount above the
                    // driver's balance; any other failure (no answer) is a plain failure.
                    emitValue(AmountNotesEventType.SHOW_PAYMENT_FAILED_DIALOG,
                            error instanceof ApiException ? PaymentFailure.INSUFFICIENT_FUNDS : PaymentFailure.FAILED);
                }));
    }

    @Override
    public final ui.ScreenView createView() {
        final app.consumers.ScreenController screenController = new app.consumers.ScreenController(this.viewContext(), 8);
        final qz.AmountNotesModel layout = (qz.AmountNotesModel) screenController.binding;
        layout.screenState.setValue(screenController.icons.byName("ARROW_LEFT"));
        // guess: the send button's caption is the transfer page's (PaymentViewModel.createView); with none the page showed a blank button.
        layout.sendButton.setValue(screenController.strings().transferConfirm());
        return screenController;
    }
}

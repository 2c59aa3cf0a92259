package app.binding;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.api.CardEntry;
import app.api.CardRequest;
import app.booking.CardNetworkPatterns;
import app.bus.TypedEvent;
import app.event.ActionResult;
import app.event.AddCardEvent;
import app.event.CardFormEvent;
import app.expiry.ExpiryDate;
import app.inject.DriverFeed;
import app.model.Destination;
import payment.model.CardValidationError;

/**
 * The add-card page's presenter (AddCreditCardActivity, opened from the saved cards page's add
 * button, ListViewSupplier 0, for the destinations a card is linked for): it keeps what the driver
 * types (CardFormEvent), checks the card when the driver taps add (a number of a known network,
 * CardNetworkPatterns; an expiry date "MM/YY", FieldValueMapper 4, not past; a CVV) and tells the
 * page the check it failed (CardValidationError); a good card goes to the server (CardRequest),
 * and the card it saved (CardEntry) joins the cards store the saved cards page lists, and the page
 * closes. Its page model is ScreenPresenter kind 24 (CardFormBinding).
 */
public final class CardFormPresenter extends app.order3.AbstractOrderScreen {
    /** The destinations the card is linked for (the saved cards page's list), possibly none. */
    public final List destinations;
    public sessions.SessionManager sessions;
    public String number;
    public ActionResult expiry;
    public String cvv;
    public String holderName;
    public String email;
    public String dni;
    public String postalCode;
    public String city;
    public String streetAddress;
    public String payerName;
    /** The card the server saved, once it has. */
    public CardEntry card;
    /** The add-card page, which the card scan starts from (it is not the screen's view). */
    private java.lang.ref.WeakReference<android.app.Activity> page = new java.lang.ref.WeakReference<>(null);

    public CardFormPresenter(app.di.AppComponent component, List destinations) {
        super(component);
        this.destinations = destinations;
        // The page's messages: any enum (a CardValidationError) with its value.
        this.screenConfig = (type, value) -> new AddCardEvent((Enum) type, value);
    }

    @Override
    public void initState(di.ScreenComponent screenComponent) {
        ld_2.a(this.sessions = screenComponent.core.sessionManager());
    }

    @Override
    public void onActivityStarted(android.app.Activity activity) {
        page = new java.lang.ref.WeakReference<>(activity);
        super.onActivityStarted(activity);
    }

    @Override
    public void onEvent(app.bus.Event event) {
        TypedEvent typed = (TypedEvent) event;
        String text = typed.payload instanceof String ? (String) typed.payload : null;
        switch ((CardFormEvent) typed.type) {
            case EXIT:
                finish();
                break;
            case CARD_NUMBER_CHANGED:
                number = text;
                break;
            case CARD_EXPIRE_DATE_CHANGED:
                expiry = (ActionResult) new FieldValueMapper(4).apply(text);
                break;
            case CARD_CVV_CHANGED:
                cvv = text;
                break;
            case NAME_CHANGED:
                holderName = text;
                break;
            case EMAIL_CHANGED:
                email = text;
                break;
            case DNI_CHANGED:
                dni = text;
                break;
            case POSTAL_CODE_CHANGED:
                postalCode = text;
                break;
            case CITY_CHANGED:
                city = text;
                break;
            case STREET_ADDRESS_1_CHANGED:
                streetAddress = text;
                break;
            case PAYER_NAME_CHANGED:
                payerName = text;
                break;
            case SCAN_CARD:
                // The card scan fills the number field (AddCreditCardActivity.scanPresenter).
                new ActionConsumer(0).accept(page.get());
                break;
            case ADD_CARD:
                add();
                break;
            default:
                break;
        }
    }

    /** The first check the card fails, or null for a good card. */
    private CardValidationError check() {
        String digits = number == null ? "" : number.replace(" ", "");
        boolean known = false;
        for (Pattern pattern : CardNetworkPatterns.CARD_PATTERNS.values()) {
            known |= pattern.matcher(digits).matches();
        }
        if (!known) {
            return CardValidationError.NUMBER_INVALID;
        }
        ExpiryDate date = expiry == null ? null : expiry.payload;
        // The year is two digits (MM/YY): FieldValueMapper 4 adds 2000 to whatever was typed.
        if (date == null || (Integer) date.first < 1 || (Integer) date.first > 12 || (Integer) date.second > 2099
                || YearMonth.of((Integer) date.second, (Integer) date.first).isBefore(YearMonth.now())) {
            return CardValidationError.EXPIRE_DATE_INVALID;
        }
        // guess: three or four digits.
        if (cvv == null || !cvv.matches("[0-9]{3,4}")) {
            return CardValidationError.CVV_INVALID;
        }
        return null;
    }

    private void add() {
        if (inProgress) {
            return;
        }
        CardValidationError failed = check();
        if (failed != null) {
            emit(failed, null);
            return;
        }
        CardRequest request = new CardRequest();
        request.number = number.replace(" ", "");
        request.expiryMonth = (Integer) expiry.payload.first;
        request.expiryYear = (Integer) expiry.payload.second;
        request.cvv = cvv;
        request.holderName = holderName;
        request.email = email;
        request.dni = dni;
        request.postalCode = postalCode;
        request.city = city;
        request.streetAddress = streetAddress;
        request.payerName = payerName;
        // guess: a card is linked for the first destination offered.
        request.destination = destinations == null || destinations.isEmpty() ? null : (Destination) destinations.get(0);
        markInProgress(true, "Adding card");
        // The saved cards page follows the store's changes; a card the server saved goes into the
        // store even when the page was left before the answer.
        io.reactivex.rxjava3.core.Single<Object> saved = sessions.api.request(request).rx().observeOn(app.delegate.TaskRunners.main.rx())
                .doOnSuccess(reply -> {
                    stores.OfferCache store = ((DriverFeed) component.graph.driverFeedProvider.get()).store;
                    store.entries.put(((CardEntry) reply).id, reply);
                    store.updates.onNext(new ArrayList(store.cards.values()));
                }).cache();
        saved.subscribe(reply -> { }, error -> logger.warn("The card was not added", error));
        disposables.add(saved.subscribe(
                reply -> {
                    markInProgress(false, "Adding card");
                    card = (CardEntry) reply;
                    finish();
                },
                error -> markInProgress(false, "Adding card")));
    }

    @Override
    public ui.ScreenView createView() {
        return new app.session.ScreenPresenter(dispatcher(), 24);
    }
}

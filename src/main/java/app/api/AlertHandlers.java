/*
 * One Supplier class serves as thirty message factories: the kind stored at construction chooses,
 * on every get call, which newly built message to return. Each call yields a separate instance.
 * Kinds 0 to 29 have a message, and any other kind fails only when get is called.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class AlertHandlers implements Supplier<Message> {
    /**
     * This field selects the branch in get. It is final, so one supplier always makes the same
     * message type.
     */
    public final int kind;

    public AlertHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Example: new AlertHandlers(5).get() returns a new AddressParams, the fieldless message
        // 1182. Kinds 6 and 9 likewise give the fieldless AccountParams and AlertParams.
        switch (kind) {
            case 0:
                return new DispatchUpdate();
            case 1:
                return new OfferParams();
            case 2:
                return new FleetParams();
            case 3:
                return new SurgeUpdate();
            case 4:
                return new BonusParams();
            case 5:
                return new AddressParams();
            case 6:
                return new AccountParams();
            case 7:
                return new BalanceParams();
            case 8:
                return new BannerParams();
            case 9:
                return new AlertParams();
            case 10:
                return new LanguageParams();
            case 11:
                return new LocationParams();
            case 12:
                return new CommissionUpdate();
            case 13:
                return new CurrencyUpdate();
            case 14:
                return new ClientResponse();
            case 15:
                return new ReceiptRequest();
            case 16:
                return new ReportRequest();
            case 17:
                return new RatingRequest();
            case 18:
                return new PromoResponse();
            case 19:
                return new ContactSummary();
            case 20:
                return new CardSummary();
            case 21:
                return new MessageRequest();
            case 22:
                return new LocationRequest();
            case 23:
                return new PassengerRequest();
            case 24:
                return new PaymentRequest();
            case 25:
                return new OfferRequest();
            case 26:
                return new ParkRequest();
            case 27:
                return new BookingRequest();
            case 28:
                return new CardRequest();
            case 29:
                return new ChatRequest();
            // A kind outside 0 to 29, for instance -1, reaches this branch and throws an
            // IllegalStateException with the kind in its text.
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

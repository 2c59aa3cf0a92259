/*
 * Builds one API message per call, choosing the class by the kind fixed at construction: get()
 * switches on kind and returns a new, empty instance of the matching type. Kinds 0 to 29 are
 * valid; any other kind throws IllegalStateException when get() is called, not when the supplier
 * is made.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class CityHandlers implements Supplier<Message> {
    public final int kind;

    /**
     * The constructor does not check kind, so an out-of-range value is caught only by get().
     */
    public CityHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Kinds 20 and 21 give ChatResponse (message 1211) and CityResponse (message 1212); each
        // call returns a new instance, never a shared one.
        switch (kind) {
            case 0:
                return new AccountEntry();
            case 1:
                return new CommissionResponse();
            case 2:
                return new BannerSummary();
            case 3:
                return new RatingSummary();
            case 4:
                return new WalletResponse();
            case 5:
                return new LocationSummary();
            case 6:
                return new PromoRequest();
            case 7:
                return new SurgeResponse();
            case 8:
                return new GoalSummary();
            case 9:
                return new LimitSummary();
            case 10:
                return new TripResponse();
            case 11:
                return new TaxSummary();
            case 12:
                return new DistanceSummary();
            case 13:
                return new CommentResponse();
            case 14:
                return new ScheduleResponse();
            case 15:
                return new TipRequest();
            case 16:
                return new TripRequest();
            case 17:
                return new VehicleRequest();
            case 18:
                return new WalletRequest();
            case 19:
                return new QueueRequest();
            case 20:
                return new ChatResponse();
            case 21:
                return new CityResponse();
            case 22:
                return new BookingResponse();
            case 23:
                return new CardResponse();
            case 24:
                return new AddressEntry();
            case 25:
                return new CommissionSummary();
            case 26:
                return new DispatchSummary();
            case 27:
                return new RewardParams();
            case 28:
                return new RouteParams();
            case 29:
                return new CurrencyResponse();
            default:
                // Any kind above 29 or below 0 throws here with the kind in the text, for example
                // "No message of kind 30".
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

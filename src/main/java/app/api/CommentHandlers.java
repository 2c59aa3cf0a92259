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
public final class CommentHandlers implements Supplier<Message> {
    public final int kind;

    /**
     * The constructor does not check kind, so an out-of-range value is caught only by get().
     */
    public CommentHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // For example, kind 13 returns a new UpdateDrivingHomeResponse and kind 29 a new
        // RewardResponse. Each number must stay paired with its message type, because renumbering
        // cases changes which message every later kind makes.
        switch (kind) {
            case 0:
                return new SubscriptionResponse();
            case 1:
                return new LanguageEntry();
            case 2:
                return new LocationEntry();
            case 3:
                return new TariffResponse();
            case 4:
                return new TripParams();
            case 5:
                return new SurgeParams();
            case 6:
                return new TariffParams();
            case 7:
                return new PaymentSummary();
            case 8:
                return new PassengerSummary();
            case 9:
                return new LimitEntry();
            case 10:
                return new ParkSummary();
            case 11:
                return new OfferSummary();
            case 12:
                return new BalancePayload();
            case 13:
                return new UpdateDrivingHomeResponse();
            case 14:
                return new FleetSummary();
            case 15:
                return new SubscriptionEntry();
            case 16:
                return new SurgeEntry();
            case 17:
                return new TariffEntry();
            case 18:
                return new BookingSummary();
            case 19:
                return new AddressSummary();
            case 20:
                return new AlertSummary();
            case 21:
                return new BalanceSummary();
            case 22:
                return new TicketEntry();
            case 23:
                return new OfferEntry();
            case 24:
                return new ParkEntry();
            case 25:
                return new PassengerEntry();
            case 26:
                return new FuelSummary();
            case 27:
                return new InvoiceSummary();
            case 28:
                return new LanguageSummary();
            case 29:
                return new RewardResponse();
            default:
                // Any kind above 29 or below 0 throws here with the kind in the text, for example
                // "No message of kind 30".
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

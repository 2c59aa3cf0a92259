/*
 * Maps a kind number to a message class: get() builds a new instance of the class selected by this
 * object's kind on every call. The kind is fixed at construction, and kinds 0 to 29 are handled.
 * Any other kind makes get() throw IllegalStateException rather than return null. The case numbers
 * are the keys, so renumbering a case changes which message that kind produces.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class BannerHandlers implements Supplier<Message> {
    /**
     * This is final, so one supplier always produces the same message type.
     */
    public final int kind;

    /**
     * The kind is not checked here; a bad value only shows up as an exception from get().
     */
    public BannerHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Each call returns a new object, so two calls with kind 3 give two separate
        // LocationUpdate instances.
        switch (kind) {
            case 0:
                return new ClientRequest();
            case 1:
                return new SubscriptionSummary();
            case 2:
                return new LanguageUpdate();
            case 3:
                return new LocationUpdate();
            case 4:
                return new PhotoUpdate();
            case 5:
                return new PriceUpdate();
            case 6:
                return new PointUpdate();
            case 7:
                return new AddressPayload();
            case 8:
                return new AlertPayload();
            case 9:
                return new MessageUpdate();
            case 10:
                return new ReceiptUpdate();
            case 11:
                return new SubscriptionParams();
            case 12:
                return new RouteRequest();
            case 13:
                return new PointRequest();
            case 14:
                return new ScheduleRequest();
            case 15:
                return new TaxRequest();
            case 16:
                return new ProfilesAndCompanies();
            case 17:
                return new TipResponse();
            case 18:
                return new TicketResponse();
            case 19:
                return new AccountSummary();
            case 20:
                return new CommentEntry();
            case 21:
                return new RatingEntry();
            case 22:
                return new VehicleResponse();
            case 23:
                return new PhotoResponse();
            case 24:
                return new PointResponse();
            case 25:
                return new PriceResponse();
            case 26:
                return new NoticeSummary();
            case 27:
                return new DeviceEntry();
            case 28:
                return new CommentSummary();
            case 29:
                return new TipSummary();
            default:
                // This is reached for negative kinds or kinds above 29, and the text names the
                // kind that was asked for.
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

/*
 * Maps a kind number to a message class: get() builds a new instance of the class selected by this
 * object's kind on every call. The kind is fixed at construction, and kinds 0 to 29 are handled.
 * Any other kind makes get() throw IllegalStateException instead of returning null. The case
 * numbers act as keys, so moving a case changes which message that kind produces.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class BonusHandlers implements Supplier<Message> {
    /**
     * This is final, so a supplier's message type cannot change after it is built.
     */
    public final int kind;

    /**
     * No range check happens here; an out-of-range kind fails only when get() runs.
     */
    public BonusHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // A new instance is created per call, so each message returned can be filled without
        // affecting others; for example, kind 0 yields a fresh SessionParams every time.
        switch (kind) {
            case 0:
                return new SessionParams();
            case 1:
                return new ShiftSummary();
            case 2:
                return new RewardRequest();
            case 3:
                return new FleetResponse();
            case 4:
                return new PaymentUpdate();
            case 5:
                return new PenaltyUpdate();
            case 6:
                return new PromoUpdate();
            case 7:
                return new RatingUpdate();
            case 8:
                return new RewardUpdate();
            case 9:
                return new RouteUpdate();
            case 10:
                return new DiscountUpdate();
            case 11:
                return new DispatchResponse();
            case 12:
                return new CurrencySummary();
            case 13:
                return new DocumentUpdate();
            case 14:
                return new AccountUpdate();
            case 15:
                return new AddressUpdate();
            case 16:
                return new NoticeEntry();
            case 17:
                return new DistanceParams();
            case 18:
                return new DispatchParams();
            case 19:
                return new TaxParams();
            case 20:
                return new DocumentResponse();
            case 21:
                return new ShiftEntry();
            case 22:
                return new PenaltyResponse();
            case 23:
                return new ShiftResponse();
            case 24:
                return new LimitRequest();
            case 25:
                return new SubscriptionRequest();
            case 26:
                return new SurgeRequest();
            case 27:
                return new CommentRequest();
            case 28:
                return new ContactRequest();
            case 29:
                return new ParkResponse();
            default:
                // This is reached for negative kinds or kinds above 29, and the text carries the
                // kind that was asked for.
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

/*
 * Maps a kind number to a message class: get() builds a new instance of the class selected by this
 * object's kind on every call. The kind is set once by the constructor and never changes, and
 * kinds 0 to 29 are handled. Any other kind makes get() throw IllegalStateException instead of
 * returning null. Changing a case number changes which message that kind produces.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class BalanceHandlers implements Supplier<Message> {
    /**
     * This is final, so the message type a supplier produces is fixed for its whole lifetime.
     */
    public final int kind;

    /**
     * There is no range check here; an out-of-range kind is reported only when get() is called.
     */
    public BalanceHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Each case creates a new object, so callers never share a message instance; for example,
        // kind 5 returns a fresh EarningResponse on each call.
        switch (kind) {
            case 0:
                return new DocumentEntry();
            case 1:
                return new FareResponse();
            case 2:
                return new SessionSummary();
            case 3:
                return new ParkUpdate();
            case 4:
                return new PassengerUpdate();
            case 5:
                return new EarningResponse();
            case 6:
                return new ReceiptResponse();
            case 7:
                return new RewardSummary();
            case 8:
                return new DeviceResponse();
            case 9:
                return new FeedbackEntry();
            case 10:
                return new OfferUpdate();
            case 11:
                return new OrderProposal();
            case 12:
                return new FleetEntry();
            case 13:
                return new EarningSummary();
            case 14:
                return new FareSummary();
            case 15:
                return new FeedbackSummary();
            case 16:
                return new FuelResponse();
            case 17:
                return new PaymentEntry();
            case 18:
                return new PenaltyEntry();
            case 19:
                return new ContactEntry();
            case 20:
                return new PromoEntry();
            case 21:
                return new InvoiceResponse();
            case 22:
                return new ReportSummary();
            case 23:
                return new CommissionParams();
            case 24:
                return new RatingResponse();
            case 25:
                return new DeviceUpdate();
            case 26:
                return new ReportResponse();
            case 27:
                return new PayuAddCardInfo();
            case 28:
                return new DocumentSummary();
            case 29:
                return new CityRequest();
            default:
                // This is reached for negative kinds or kinds above 29, and the text includes the
                // kind that was asked for.
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

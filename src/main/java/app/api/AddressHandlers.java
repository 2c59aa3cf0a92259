/*
 * One Supplier class serves as thirty message factories: the int kind given at construction
 * decides which new message each get call returns. Each branch constructs a fresh object, so
 * instances are never reused between calls. Kinds 0 to 29 are mapped, and any other kind is
 * accepted at construction but makes get throw.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class AddressHandlers implements Supplier<Message> {
    /**
     * This field selects the branch in get and is never validated before get runs.
     */
    public final int kind;

    public AddressHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Example: new AddressHandlers(13).get() returns a new PointEntry. Kind 0 gives an
        // AlertRequest and kind 28 an AlertResponse, both fieldless messages.
        switch (kind) {
            case 0:
                return new AlertRequest();
            case 1:
                return new BalanceRequest();
            case 2:
                return new PageQuery();
            case 3:
                return new CardPayload();
            case 4:
                return new SurgeSummary();
            case 5:
                return new TariffSummary();
            case 6:
                return new TicketSummary();
            case 7:
                return new TripSummary();
            case 8:
                return new RatingParams();
            case 9:
                return new ReceiptParams();
            case 10:
                return new ReportParams();
            case 11:
                return new InvoiceRequest();
            case 12:
                return new LanguageRequest();
            case 13:
                return new PointEntry();
            case 14:
                return new PriceEntry();
            case 15:
                return new EarningUpdate();
            case 16:
                return new PriceRequest();
            case 17:
                return new NoticeRequest();
            case 18:
                return new PhotoRequest();
            case 19:
                return new GoalRequest();
            case 20:
                return new DiscountRequest();
            case 21:
                return new FareRequest();
            case 22:
                return new FeedbackRequest();
            case 23:
                return new DocumentRequest();
            case 24:
                return new EarningRequest();
            case 25:
                return new ShiftParams();
            case 26:
                return new ScheduleParams();
            case 27:
                return new FeedbackResponse();
            case 28:
                return new AlertResponse();
            case 29:
                return new BalanceResponse();
            // A kind outside 0 to 29, such as 30, throws an IllegalStateException that names it,
            // rather than returning null.
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

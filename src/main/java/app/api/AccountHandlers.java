/*
 * One Supplier class serves as thirty message factories: the kind fixed at construction picks
 * which new message get returns. Every case builds a fresh instance, so no two calls share an
 * object. Kinds 0 to 29 are mapped; the constructor accepts any int, and a kind outside that range
 * fails only when get runs.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class AccountHandlers implements Supplier<Message> {
    /**
     * This field selects the branch in get. It is not range-checked at construction, so a bad kind
     * is found only on the first get.
     */
    public final int kind;

    public AccountHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Example: new AccountHandlers(2).get() returns a new PenaltySummary, and a second call
        // returns another, distinct PenaltySummary. Kind 26 gives an AccountRequest, the fieldless
        // message 51.
        switch (kind) {
            case 0:
                return new EarningEntry();
            case 1:
                return new FareEntry();
            case 2:
                return new PenaltySummary();
            case 3:
                return new ClientSummary();
            case 4:
                return new NoticeUpdate();
            case 5:
                return new ReportUpdate();
            case 6:
                // Kind 6 makes a request message, while most other kinds here make entries,
                // summaries or updates.
                return new SendCreditRequest();
            case 7:
                return new CommissionEntry();
            case 8:
                return new ScheduleSummary();
            case 9:
                return new RouteSummary();
            case 10:
                return new PhotoEntry();
            case 11:
                return new MessageEntry();
            case 12:
                return new DiscountEntry();
            case 13:
                return new ReceiptEntry();
            case 14:
                return new CurrencyEntry();
            case 15:
                return new DistanceRequest();
            case 16:
                return new ReceiptSummary();
            case 17:
                return new FareUpdate();
            case 18:
                return new ChatEntry();
            case 19:
                return new ItemRecord();
            case 20:
                return new CityEntry();
            case 21:
                return new ClientEntry();
            case 22:
                return new DistanceResponse();
            case 23:
                return new TaximeterLeg();
            case 24:
                return new BannerRequest();
            case 25:
                return new BonusRequest();
            case 26:
                return new AccountRequest();
            case 27:
                return new AddressRequest();
            case 28:
                return new ShiftRequest();
            case 29:
                return new ChatUpdate();
            // Any kind outside 0 to 29, such as 30 or -1, throws an IllegalStateException whose
            // text names the kind.
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

/*
 * Builds one API message per call, choosing the class by the kind fixed at construction: get()
 * switches on kind and returns a new, empty instance of the matching type. Kinds 0 to 28 are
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
public final class ChatHandlers implements Supplier<Message> {
    /**
     * Set once in the constructor, so one supplier always makes the same message type.
     */
    public final int kind;

    public ChatHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Each call makes a fresh object, so two get() calls never share fields; for example, kind
        // 15 gives a new ChatSummary, message 516.
        switch (kind) {
            case 0:
                return new RewardEntry();
            case 1:
                return new RouteEntry();
            case 2:
                return new QueueParams();
            case 3:
                return new VehicleParams();
            case 4:
                return new TicketParams();
            case 5:
                return new TipParams();
            case 6:
                return new DiscountSummary();
            case 7:
                return new PenaltyRequest();
            case 8:
                return new BalanceUpdate();
            case 9:
                return new TaxResponse();
            case 10:
                return new LimitResponse();
            case 11:
                return new SessionRequest();
            case 12:
                return new VehicleSummary();
            case 13:
                return new WalletSummary();
            case 14:
                return new QueueSummary();
            case 15:
                return new ChatSummary();
            case 16:
                return new CityUpdate();
            case 17:
                return new BannerUpdate();
            case 18:
                return new BonusUpdate();
            case 19:
                return new CurrencyRequest();
            case 20:
                return new CommissionRequest();
            case 21:
                return new QueueResponse();
            case 22:
                return new DispatchRequest();
            case 23:
                return new GoalResponse();
            case 24:
                return new CommentUpdate();
            case 25:
                return new ClientUpdate();
            case 26:
                return new ContactUpdate();
            case 27:
                return new CouponUpdate();
            case 28:
                return new WorkingZone();
            default:
                // A kind outside 0 to 28, such as 29 or -1, ends here; kind 29 gives the text "No
                // message of kind 29".
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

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
public final class ClientHandlers implements Supplier<Message> {
    /**
     * Set once in the constructor, so one supplier always makes the same message type.
     */
    public final int kind;

    public ClientHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Kind 20 gives a fresh ChallengeArgs (message 1187), kind 28 a ChatParams (1121) and kind
        // 29 a CommentParams (1241). All three declare no fields, so the new object is complete as
        // made.
        switch (kind) {
            case 0:
                return new AppInfo();
            case 1:
                return new MessageSummary();
            case 2:
                return new TicketRequest();
            case 3:
                return new PromoSummary();
            case 4:
                return new PointSummary();
            case 5:
                return new PriceSummary();
            case 6:
                return new RouteResponse();
            case 7:
                return new SessionResponse();
            case 8:
                return new PaymentResponse();
            case 9:
                return new ServiceClient();
            case 10:
                return new LimitUpdate();
            case 11:
                return new TaxUpdate();
            case 12:
                return new ScheduleUpdate();
            case 13:
                return new SessionUpdate();
            case 14:
                return new TipUpdate();
            case 15:
                return new LifecycleState();
            case 16:
                return new DiscountParams();
            case 17:
                return new SubscriptionUpdate();
            case 18:
                return new TicketUpdate();
            case 19:
                return new EarningParams();
            case 20:
                return new ChallengeArgs();
            case 21:
                return new FuelParams();
            case 22:
                return new GoalUpdate();
            case 23:
                return new ContainerConfig();
            case 24:
                return new OrderScreen();
            case 25:
                return new ParkParams();
            case 26:
                return new PassengerParams();
            case 27:
                return new CardParams();
            case 28:
                return new ChatParams();
            case 29:
                return new CommentParams();
            default:
                // Any kind above 29 or below 0 throws here with the kind in the text, for example
                // "No message of kind 30".
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

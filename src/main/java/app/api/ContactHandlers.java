/*
 * Builds a fresh, empty message for one of thirty kinds, 0 to 29, chosen when the factory is made.
 * Every get call returns a new instance, so callers can fill each one without sharing state. The
 * switch maps the kind straight to a message class; for example, kind 4 always yields a new
 * ApiGeoSpan. Reordering or renumbering the cases changes which message a given kind yields.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class ContactHandlers implements Supplier<Message> {
    /**
     * Public and final, so the kind can be read but not changed after construction.
     */
    public final int kind;

    /**
     * Any int is accepted here; a kind outside 0 to 29 fails only later, when get is called.
     */
    public ContactHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        switch (kind) {
            case 0:
                return new WaypointImageView();
            case 1:
                return new CityParams();
            case 2:
                return new ContactParams();
            case 3:
                return new CouponParams();
            case 4:
                return new ApiGeoSpan();
            case 5:
                return new ClientParams();
            case 6:
                return new DeviceParams();
            case 7:
                return new VehicleUpdate();
            case 8:
                return new LifecycleConstants();
            case 9:
                return new WalletParams();
            case 10:
                return new BookingParams();
            case 11:
                return new WalletUpdate();
            case 12:
                return new FeedbackParams();
            case 13:
                return new DistanceUpdate();
            case 14:
                return new TariffUpdate();
            case 15:
                return new ShiftUpdate();
            case 16:
                return new PhotoParams();
            case 17:
                return new PointParams();
            case 18:
                return new QueueUpdate();
            case 19:
                return new InvoiceParams();
            case 20:
                return new DocumentParams();
            case 21:
                return new TripUpdate();
            case 22:
                return new FareParams();
            case 23:
                return new ChatPayload();
            case 24:
                return new CityPayload();
            case 25:
                return new ViewStateHolder();
            case 26:
                return new NoticeParams();
            case 27:
                return new MessageParams();
            case 28:
                return new PaymentParams();
            case 29:
                return new PenaltyParams();
            default:
                // The exception names the bad kind, for example "No message of kind 30".
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

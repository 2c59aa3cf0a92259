/*
 * Builds a new message object for one of thirty kinds, numbered 0 to 29, chosen once at
 * construction. As a Supplier<Message>, each get() call switches on the stored kind and returns a
 * fresh instance, so two calls never hand back the same object. The constructor accepts any int,
 * so a kind outside 0 to 29 is only caught later, when get() throws IllegalStateException.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class BookingHandlers implements Supplier<Message> {
    /**
     * Fixed for the object's whole life; get() reads it on every call to pick its case.
     */
    public final int kind;

    public BookingHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Example: with kind 9 each call returns a new TripEntry, and with kind 29 a new
        // BonusSummary. Every stored kind maps through these case numbers, so renumbering them
        // changes which message each existing kind yields.
        switch (kind) {
            case 0:
                return new CitySummary();
            case 1:
                return new CouponSummary();
            case 2:
                return new DeviceSummary();
            case 3:
                return new PassengerResponse();
            case 4:
                return new CouponRequest();
            case 5:
                return new DeviceRequest();
            case 6:
                return new AccountResponse();
            case 7:
                return new AddressResponse();
            case 8:
                return new LocationResponse();
            case 9:
                return new TripEntry();
            case 10:
                return new FleetUpdate();
            case 11:
                return new FeedbackUpdate();
            case 12:
                return new TaxEntry();
            case 13:
                return new DistanceEntry();
            case 14:
                return new DispatchEntry();
            case 15:
                return new TipEntry();
            case 16:
                return new WalletEntry();
            case 17:
                return new CouponEntry();
            case 18:
                return new MessageResponse();
            case 19:
                return new AlertUpdate();
            case 20:
                return new FuelUpdate();
            case 21:
                return new InvoiceUpdate();
            case 22:
                return new QueueEntry();
            case 23:
                return new GoalEntry();
            case 24:
                return new VehicleEntry();
            case 25:
                return new NoticeResponse();
            case 26:
                return new BannerPayload();
            case 27:
                return new GoalParams();
            case 28:
                return new LimitParams();
            case 29:
                return new BonusSummary();
            // Reached for any negative kind and for any kind of 30 or more.
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

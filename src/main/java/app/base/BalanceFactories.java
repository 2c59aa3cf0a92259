package app.base;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry(int) pairs the i-th Details type it adds with its i-th put (2010 is WrappedMessage).
 */
public final class BalanceFactories implements Supplier<Message> {
    public final int kind;

    public BalanceFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        switch (kind) {
            case 0:
                return new ContactDetails();
            case 1:
                return new DocumentDetails();
            case 2:
                return new CouponDetails();
            case 3:
                return new DeviceDetails();
            case 4:
                return new BonusDetails();
            case 5:
                return new BookingDetails();
            case 6:
                return new CityDetails();
            case 15:
                return new PaymentDetails();
            case 16:
                return new LocationDetails();
            case 17:
                return new FleetDetails();
            case 18:
                return new FuelDetails();
            case 27:
                return new FareDetails();
            case 28:
                return new messages.WrappedMessage();
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

package app.base;

import java.util.function.Supplier;
import protocol.Message;

/** HandlerRegistry's base message factories, merged: each kind makes the message registered at its key. */
public final class AddressFactories implements Supplier<Message> {
    public final int kind;

    public AddressFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        switch (kind) {
            case 4:
                return new EarningDetails();
            case 5:
                return new DeviceDetails();
            case 10:
                return new AddressDetails();
            case 15:
                return new AlertDetails();
            case 20:
                return new FuelDetails();
            case 21:
                return new InvoiceDetails();
            case 23:
                return new FleetDetails();
            case 24:
                return new LanguageDetails();
            case 25:
                return new PhotoDetails();
            case 26:
                return new ParkDetails();
            case 27:
                return new LocationDetails();
            case 28:
                return new FareDetails();
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

package app.base;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry(int) pairs the i-th Details type it adds with its i-th put (2010 is WrappedMessage).
 */
public final class AddressFactories implements Supplier<Message> {
    public final int kind;

    public AddressFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        switch (kind) {
            case 4:
                return new InvoiceDetails();
            case 5:
                return new FeedbackDetails();
            case 10:
                return new AddressDetails();
            case 15:
                return new AlertDetails();
            case 20:
                // key 129: the companies of ProfilesAndCompanies (130)
                return new app.api.Company();
            case 21:
                return new OfferDetails();
            case 23:
                // key 128: the profiles of ProfilesAndCompanies (130)
                return new app.api.Profile();
            case 24:
                return new ParkDetails();
            case 25:
                return new PhotoDetails();
            case 26:
                return new PenaltyDetails();
            case 27:
                return new PassengerDetails();
            case 28:
                return new LanguageDetails();
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

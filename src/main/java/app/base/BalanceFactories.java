package app.base;

import java.util.function.Supplier;
import protocol.Message;

/** HandlerRegistry's base message factories, merged: each kind makes the message registered at its key. */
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
                return new PaymentDetails();
            case 2:
                return new MessageDetails();
            case 3:
                return new OfferDetails();
            case 4:
                return new BonusDetails();
            case 5:
                return new BookingDetails();
            case 6:
                return new CityDetails();
            case 15:
                return new NoticeDetails();
            case 16:
                return new FeedbackDetails();
            case 17:
                return new DiscountDetails();
            case 18:
                return new DocumentDetails();
            case 27:
                return new CouponDetails();
            case 28:
                return new messages.WrappedMessage();
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

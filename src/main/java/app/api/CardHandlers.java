/*
 * Builds a new message for one of thirty kinds, numbered 0 to 29, fixed when the object is
 * constructed. Each get() call switches on that kind and returns a fresh instance, so two calls
 * never return the same object. Construction accepts any int, so an out-of-range kind only fails
 * when get() is called, with IllegalStateException.
 */
package app.api;

import java.util.function.Supplier;
import protocol.Message;

/**
 * HandlerRegistry's message factories, merged: each kind makes the message registered at its key.
 * HandlerRegistry() pairs the i-th message type it adds with its i-th put, as WorkingZone (783) shows.
 */
public final class CardHandlers implements Supplier<Message> {
    /**
     * Chosen once; get() reads it on every call.
     */
    public final int kind;

    public CardHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Message get() {
        // Example: kind 6 yields a new CardEntry and kind 0 a new BookingUpdate. Every stored kind
        // maps through these case numbers, so changing them changes which message existing kinds
        // produce.
        switch (kind) {
            case 0:
                return new BookingUpdate();
            case 1:
                return new CardUpdate();
            case 2:
                return new ContactResponse();
            case 3:
                return new CouponResponse();
            case 4:
                return new FuelEntry();
            case 5:
                return new InvoiceEntry();
            case 6:
                return new CardEntry();
            case 7:
                return new TariffRequest();
            case 8:
                return new DiscountResponse();
            case 9:
                return new BonusPayload();
            case 10:
                return new BookingPayload();
            case 11:
                return new PriceParams();
            case 12:
                return new PromoParams();
            case 13:
                return new AccountPayload();
            case 14:
                return new CurrencyParams();
            case 15:
                return new ReportEntry();
            case 16:
                return new BannerEntry();
            case 17:
                return new BalanceEntry();
            case 18:
                return new BookingEntry();
            case 19:
                return new AlertEntry();
            case 20:
                return new BonusEntry();
            case 21:
                return new OfferResponse();
            case 22:
                return new PhotoSummary();
            case 23:
                return new LanguageResponse();
            case 24:
                return new SessionEntry();
            case 25:
                return new ScheduleEntry();
            case 26:
                return new BannerResponse();
            case 27:
                return new BonusResponse();
            case 28:
                return new FuelRequest();
            case 29:
                return new FleetRequest();
            // Any kind below 0 or above 29 lands here.
            default:
                throw new IllegalStateException("No message of kind " + kind);
        }
    }
}

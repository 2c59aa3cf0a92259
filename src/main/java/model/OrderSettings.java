package model;

import java.util.List;

import app.model.Money;

/**
 * How an order is priced and paid, as the server set it: whether the driver may set the total,
 * the tariff mode, a fixed price, the base cost, the accepted payment methods, when the payment
 * is confirmed, the cash rounding and tips, and the tariff's title texts.
 */
public final class OrderSettings {
    public boolean allowDriverTotal;
    public TariffMode tariffMode;
    /** The fixed price of the order, or null when it is priced by tariff. */
    public Money fixedPrice;
    /** The base cost in minor units, in the currency of the order's cost. */
    public Long baseCost;
    public String title;
    public String subtitle;
    public String description;
    public List<PaymentType> paymentMethods;
    public PaymentConfirmationMode confirmationMode;
    /** The step (minor units) a cash total is rounded to; null or 0: no rounding. */
    public Long cashRounding;
    /** Whether the customer may add a tip. */
    public boolean tipsEnabled;
}

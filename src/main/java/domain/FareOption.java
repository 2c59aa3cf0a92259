package domain;

import java.util.List;

import app.model.Money;

/**
 * One fare option of a ride product, copied from a quote so it can be priced and compared: its
 * price, the product, the label shown and the extras in it.
 */
public final class FareOption extends model.Fare {
    public Money price;
    public String productId;
    public String label;
    public List extras;
}

package app.quote;

import java.util.List;

import app.model.Money;
import domain.FareOption;

/**
 * A fare offered for a ride product: its price, the product, the label shown and the extras in
 * it. EMPTY stands for no fare.
 */
public final class FareQuote {

    public static final FareQuote EMPTY = new FareQuote(null, null, null, null);

    public final Money price;
    public final String productId;
    public final String label;
    public final List extras;

    public FareQuote(Money price, String productId, String label, List extras) {
        this.price = price;
        this.productId = productId;
        this.label = label;
        this.extras = extras;
    }

    /** The quote of the chosen fare option. */
    public FareQuote(FareOption option) {
        this(option.price, option.productId, option.label, option.extras);
    }
}

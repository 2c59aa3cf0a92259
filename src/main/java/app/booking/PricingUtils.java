package app.booking;

import app.api.FixedFare;
import app.api.ItemRecord;
import app.api.PricingRule;
import app.format.CardFormatter;
import app.model.Money;

/** Prices a ride product from the amount its fare computed. */
public final class PricingUtils {
    public static final CardFormatter formatter = CardFormatter.forClass(PricingUtils.class);

    private PricingUtils() {
    }

    /**
     * The price of the product under the rule: an enabled fixed fare of the product takes the
     * place of the computed amount (in the amount's currency); otherwise the amount stands.
     */
    public static Money priceFor(ItemRecord item, Money amount, PricingRule rule) {
        // guess: the rule (known only by its id) does not change the price.
        FixedFare fixedFare = item != null ? item.fixedFare : null;
        if (fixedFare != null && !fixedFare.disabled && fixedFare.amount != null) {
            return new Money(fixedFare.amount, amount.currency);
        }
        return amount;
    }
}

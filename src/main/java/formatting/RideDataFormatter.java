package formatting;

import app.format.AmountFormatter;
import app.model.Money;

import java.text.NumberFormat;
import java.util.Locale;

import model.Balance;

/**
 * Formats the money and ratings of rides in one locale.
 */
public final class RideDataFormatter extends AmountFormatter {

    public RideDataFormatter(Locale locale) {
        super(locale);
    }

    /** A wallet balance as money with its currency; null gives null. */
    public String formatBalance(Balance balance) {
        return balance == null ? null : format(new Money(balance.amount, balance.currency));
    }

    /** A rating with one decimal, e.g. 4.85 gives "4.9"; null gives null. */
    public String formatRating(Number rating) {
        if (rating == null) {
            return null;
        }
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMinimumFractionDigits(1);
        format.setMaximumFractionDigits(1);
        return format.format(rating.doubleValue());
    }
}

package app.format;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.model.Currency;
import app.model.Money;

/**
 * Formats amounts of money for display in a locale, with the currency's symbol. Amounts are in
 * minor units (1500 LYD-thousandths is 1.500 LYD).
 */
public class AmountFormatter {

    public final Locale locale;

    public AmountFormatter(Locale locale) {
        this.locale = locale;
    }

    /** Null money gives null. */
    public String format(Money money) {
        if (money == null || money.amount == null) {
            return null;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        java.util.Currency currency = MoneyFormatter.javaCurrency(money.currency);
        if (currency != null) {
            format.setCurrency(currency);
        }
        int digits = MoneyFormatter.fractionDigits(money.currency);
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(BigDecimal.valueOf(money.amount, digits));
    }

    /**
     * The amount of a transaction total; credited (true) puts a plus sign before it. Null money
     * gives null.
     */
    public String formatAmount(Money money, Boolean credited) {
        String text = format(money);
        // guess: the flag marks money that came in.
        return text != null && Boolean.TRUE.equals(credited) ? "+" + text : text;
    }
}

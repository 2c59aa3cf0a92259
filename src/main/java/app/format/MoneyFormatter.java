package app.format;

import java.math.BigDecimal;

import app.model.Currency;
import app.model.Money;

/**
 * Plain text for amounts of money, as typed into amount fields: digits and a point, no symbol and
 * no grouping, with the currency's number of decimals.
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    /** E.g. 1500 in LYD gives "1.500"; null money or amount gives "". */
    public static String formatPlain(Money money) {
        if (money == null || money.amount == null) {
            return "";
        }
        return BigDecimal.valueOf(money.amount, fractionDigits(money.currency)).toPlainString();
    }

    /** The decimals of currency; 2 when it is null or unknown. */
    public static int fractionDigits(Currency currency) {
        java.util.Currency known = javaCurrency(currency);
        return known == null || known.getDefaultFractionDigits() < 0 ? 2 : known.getDefaultFractionDigits();
    }

    static java.util.Currency javaCurrency(Currency currency) {
        if (currency == null) {
            return null;
        }
        try {
            return java.util.Currency.getInstance(currency.name());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

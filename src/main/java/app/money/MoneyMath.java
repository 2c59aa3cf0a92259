package app.money;

import java.math.BigDecimal;

import app.camera3.StringFormatter;
import app.model.Currency;
import app.model.Money;

/**
 * Amounts are combined only when both operands share the same Currency instance. The check uses
 * reference comparison, not equals().
 */
public abstract class MoneyMath {
    public static final int ZERO = 0;
    /** Digits after the point of a Money amount, which is kept in hundredths. */
    public static final int PRECISION = 2;

    static {
        // The instance is created and discarded.
        new BigDecimal(100.0d);
    }

    /**
     * If one operand is null, the other is returned unchanged. If both are null, the result is
     * null.
     */
    public static Money add(Money a, Money b) {
        if (a == null) return b;
        if (b == null) return a;

        Currency ca = a.currency;
        Currency cb = b.currency;
        if (ca != cb) {
            throw new IllegalArgumentException(StringFormatter.format(
                    "Different currencies of processed money. (", String.valueOf(ca), " != ", String.valueOf(cb), ")"));
        }

        // Long arithmetic wraps silently on overflow, so no exception signals a sum beyond the
        // long range.
        Long sum = a.amount + b.amount;
        return new Money(sum, ca);
    }

    /** The sum of the two amounts, as add (a null operand leaves the other). */
    public static Money sum(Money a, Money b) {
        return add(a, b);
    }

    /**
     * Only sub may be null. A null min throws NullPointerException when its currency is read.
     */
    public static Money subtract(Money min, Money sub) {
        if (sub == null) return min;

        Currency ca = min.currency;
        Currency cb = sub.currency;
        if (ca != cb) {
            throw new IllegalArgumentException(StringFormatter.format(
                    "Different currencies of processed money. (", String.valueOf(ca), " != ", String.valueOf(cb), ")"));
        }

        Long diff = min.amount - sub.amount;
        return new Money(diff, ca);
    }
}

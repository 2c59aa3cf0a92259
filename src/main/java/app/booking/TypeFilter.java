/*
 * Passes Money values whose currency is the expected one, compared by reference, and whose amount
 * is above zero. Both modes apply the same test, so a zero or negative amount or any other
 * currency fails.
 */
package app.booking;

import java.util.function.Predicate;

import app.model.Currency;
import app.model.Money;

public final class TypeFilter implements Predicate {
    public final int mode;
    public final Currency expectedType;
    public TypeFilter(Currency expectedType, int mode) {
        this.mode = mode;
        this.expectedType = expectedType;
    }
    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        // A non-Money input throws ClassCastException.
        Money total = (Money) obj;
        switch (i) {
            case 0:
                if (total.currency == this.expectedType && total.amount > 0) {
                    return true;
                }
                return false;
            default:
                Money balance = (Money) obj;
                if (balance.currency == this.expectedType && balance.amount > 0) {
                    return true;
                }
                return false;
        }
    }
}

package app.order2;

import java.math.BigDecimal;
import java.util.function.Function;

/**
 * Turns what is typed in an amount field (kind 11) into the amount it names, as a decimal number;
 * null while the text is empty or no number. A decimal comma or the Arabic decimal mark counts as a
 * point.
 */
public final class AmountMapper implements Function<Object, Object> {
    public final int kind;

    public AmountMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        String typed = text == null ? "" : text.toString().trim().replace(',', '.').replace('\u066B', '.');
        if (typed.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(typed);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

package app.dispatch6;

import java.util.Optional;

/**
 * Final step of a payment method or card status lookup. Kinds 4 and 29 (the phone code a picker gives back) wrap the result in an Optional;
 * kinds 7 and 8 pass the card status on as it is.
 */
public final class ResultFilter implements p60.h_2<Object, Object> {
    public final int kind;

    public ResultFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return kind == 4 || kind == 29 ? Optional.ofNullable(value) : value;
    }
}

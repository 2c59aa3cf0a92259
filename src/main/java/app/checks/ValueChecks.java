package app.checks;

import java.util.Optional;

/**
 * Turns each value into the Optional that decides whether it passes on. Mode 16 takes values that
 * already are Optionals: present ones pass, empty ones are dropped.
 */
public final class ValueChecks implements p60.h_2 {
    public final int mode;

    public ValueChecks(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        return (Optional) value;
    }
}

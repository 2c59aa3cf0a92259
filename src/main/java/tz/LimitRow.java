package tz;

import java.util.function.Supplier;

/** A row of a subscription plan's limits: its label and its value, each read when it is shown. */
public final class LimitRow {
    public final Supplier<String> label;
    public final Supplier<String> value;

    public LimitRow(Supplier<String> label, Supplier<String> value) {
        this.label = label;
        this.value = value;
    }
}

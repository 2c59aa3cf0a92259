package app.subscription;

import java.util.function.Supplier;

/**
 * One field of a subscription as the details list shows it: its name and its value, each given
 * when the row is bound.
 */
public final class SubscriptionFields {
    public final Supplier name;
    public final Supplier value;

    public SubscriptionFields(Supplier name, Supplier value) {
        this.name = name;
        this.value = value;
    }
}

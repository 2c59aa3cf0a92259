package app.driver.factory;

import java.util.function.Supplier;

/**
 * Supplies the value text of a count row of the subscription limits. Kind 10 gives the number of
 * extra trips.
 */
public final class CountSupplier implements Supplier<String> {
    public final int kind;
    public final Object owner;
    public final Integer count;

    public CountSupplier(int kind, Object owner, Integer count) {
        this.kind = kind;
        this.owner = owner;
        this.count = count;
    }

    @Override
    public String get() {
        return String.valueOf(count);
    }
}

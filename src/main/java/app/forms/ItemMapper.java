package app.forms;

import java.util.function.Function;

import app.api.TopUpMethod;

/**
 * Maps a payment method of the settings to the top-up method of the same name (kind 2); a method
 * with no top-up counterpart gives null. Kind 11 lists a card option as a pending checkout item.
 */
public final class ItemMapper implements Function<Object, Object> {

    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object method) {
        if (kind == 11) {
            // guess: a card option of the payment options becomes a pending item as it is.
            return method;
        }
        String name = ((Enum) method).name();
        for (TopUpMethod candidate : TopUpMethod.values()) {
            if (candidate.name().equals(name)) {
                return candidate;
            }
        }
        return null;
    }
}

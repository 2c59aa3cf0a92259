package app.forms;

import java.util.function.Function;

import app.api.TopUpMethod;

/**
 * Maps a payment method of the settings to the top-up method of the same name (kind 2); a method
 * with no top-up counterpart gives null.
 */
public final class ItemMapper implements Function<Object, Object> {

    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object method) {
        String name = ((Enum) method).name();
        for (TopUpMethod candidate : TopUpMethod.values()) {
            if (candidate.name().equals(name)) {
                return candidate;
            }
        }
        return null;
    }
}

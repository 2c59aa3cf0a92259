package app.mapping;

import java.util.function.Function;

/**
 * The mapping that returns each value unchanged; there is one shared instance.
 */
public final class IdentityMapping implements Function<Object, Object> {

    public static final IdentityMapping instance = new IdentityMapping();

    private IdentityMapping() {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

package mappers;

import java.util.Optional;

/** Mappings that need no captured state, chosen by kind. Kind 21: the session's ladder flag. */
public final class CommonMappers implements p60.h_2<Object, Object> {
    public final int kind;

    public CommonMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 21) {
            // guess: the session (unwrapped from its Optional) says whether the ladder is on.
            Object session = value instanceof Optional ? ((Optional<?>) value).orElse(null) : value;
            return Boolean.valueOf(Boolean.TRUE.equals(session));
        }
        throw new IllegalStateException("Unknown mapper kind " + kind);
    }
}

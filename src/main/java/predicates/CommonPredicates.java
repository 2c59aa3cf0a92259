package predicates;

import java.util.Optional;

/** Tests that need no captured state, chosen by kind. Kind 16: a session that is there. */
public final class CommonPredicates implements p60.i_2<Object> {
    public final int kind;

    public CommonPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 16) {
            // guess: passes only a present session (an empty Optional or null means none yet).
            return value instanceof Optional ? ((Optional<?>) value).isPresent() : value != null;
        }
        throw new IllegalStateException("Unknown predicate kind " + kind);
    }
}

package app.suppliers;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Makes the missing entry of a chat map (for computeIfAbsent); kind picks what: 20 a new map of
 * messages by id, 21 a new unread-flag subject that keeps the latest flag, 23 a new subject for
 * the chat's live messages.
 */
public final class SubjectFactory implements Function<Object, Object> {
    public final int kind;

    public SubjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        switch (kind) {
            case 20:
                return new HashMap<>();
            case 21:
                return m70.b_2.E();
            case 23:
                return new m70.h_2<>();
            default:
                throw new IllegalStateException("Unknown factory kind " + kind);
        }
    }
}

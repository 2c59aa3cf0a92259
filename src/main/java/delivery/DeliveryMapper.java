package delivery;

import java.util.Optional;

/**
 * Turns a pending payload into what its receiver is told.
 */
public final class DeliveryMapper {
    private DeliveryMapper() {
    }

    /** An Optional gives the value it holds (null when empty); anything else is passed as it is. */
    public static Object convert(Object payload) {
        if (payload instanceof Optional) {
            return ((Optional<?>) payload).orElse(null);
        }
        return payload;
    }
}

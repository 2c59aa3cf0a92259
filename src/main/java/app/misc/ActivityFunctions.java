package app.misc;

import java.util.Optional;

/**
 * Functions over the foreground activity stream, whose items are Optionals of the activity in
 * front: ACTIVITY_FILTER keeps the items that hold one, ACTIVITY_MAPPER takes it out.
 */
public final class ActivityFunctions {
    public static final p60.i_2<Object> ACTIVITY_FILTER = item -> ((Optional<?>) item).isPresent();
    public static final p60.h_2<Object, Object> ACTIVITY_MAPPER = new p60.h_2<Object, Object>() {
        @Override
        public Object apply(Object item) {
            return ((Optional<?>) item).get();
        }
    };

    private ActivityFunctions() {
    }
}

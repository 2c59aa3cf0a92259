package app.offers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The offers the driver holds, by id, with a stream that tells each change of them.
 */
public final class OffersModule {
    public final Repository repository = new Repository();

    public static final class Repository {
        public final State state = new State();
    }

    public static final class State {
        public final Map<Object, Object> offers = new LinkedHashMap<>();
        public final m70.h_2<Object> offerChanges = new m70.h_2<>();
    }
}

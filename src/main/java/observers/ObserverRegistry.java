package observers;

import java.util.ArrayList;
import java.util.List;

/** The observers told of every applied change: observers, guarded by lock. */
public final class ObserverRegistry {
    public static final Object lock = new Object();
    public static final List<Object> observers = new ArrayList<>();

    private ObserverRegistry() {
    }
}

package callbackset;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The capture callbacks registered on a camera control, each kept with the executor it is called
 * on. A callback is removed from both collections together.
 */
public final class CallbackSet {
    public final Set<Object> callbacks = new HashSet<>();
    public final Map<Object, Executor> callbackExecutors = new ArrayMap<>();
}

package camera;

import java.util.HashSet;
import java.util.Set;

import callbackset.CallbackSet;

/**
 * Controls a running camera: the capture callbacks registered by use cases and the listeners the
 * capture session hands each result to.
 */
public class CameraControl {
    public final CallbackSet callbackSet = new CallbackSet();
    public final SessionResults sessionCallback = new SessionResults();

    /** The listeners that receive the results of the capture session's requests. */
    public static final class SessionResults {
        public final Set<ResultListener> listeners = new HashSet<>();
    }
}

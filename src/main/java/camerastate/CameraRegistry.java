package camerastate;

import java.util.HashMap;
import java.util.Map;

/**
 * The cameras of the app and their states, so that one camera can see whether another is still
 * closing. The map is read and changed under lock.
 */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final Map<Object, CameraRegistration> cameras = new HashMap<>();
}

package camera;

import android.graphics.Rect;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import core.AttachInfo;
import core.StateObserver;
import core.StateUpdate;

/**
 * One camera device as the use cases see it: which use cases are attached or active, its sensor
 * info and its state, which observers follow on their own executors.
 */
public abstract class CameraImpl {
    public final String cameraId;
    public final AttachState attachState = new AttachState();
    public final StateObservable cameraState = new StateObservable();

    protected CameraImpl(String cameraId) {
        this.cameraId = cameraId;
    }

    /** Logs a message about this camera at debug level, tagged with its id. */
    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", "{" + toString() + "} " + message, error);
    }

    /** Rebuilds the capture session from the use cases that are attached and active. */
    public abstract void updateSession();

    public abstract Info getCameraInfo();

    /** Whether the camera's output carries a transform that consumers must apply. */
    public abstract boolean hasTransform();

    public StateObservable getCameraState() {
        return cameraState;
    }

    @Override
    public String toString() {
        return "Camera@" + Integer.toHexString(hashCode()) + "[id=" + cameraId + "]";
    }

    /** Static facts about the camera. */
    public interface Info {
        /** The active array of the sensor, in pixels. */
        Rect getSensorRect();

        /** The lens facing: 0 front, 1 back, 2 external. */
        int lensState();
    }

    /** The use cases known to the camera, by use case id, in the order they were attached. */
    public static final class AttachState {
        public final Map<String, AttachInfo> attachInfos = new LinkedHashMap<>();
    }

    /** The camera state, posted to each observer on the executor it was added with. */
    public static final class StateObservable {
        private final Map<StateObserver, Executor> observers = new LinkedHashMap<>();
        private StateUpdate current;

        public synchronized void addObserver(Executor executor, StateObserver observer) {
            observers.put(observer, executor);
            StateUpdate state = current;
            if (state != null) {
                executor.execute(() -> observer.onUpdate(state));
            }
        }

        public synchronized void removeObserver(StateObserver observer) {
            observers.remove(observer);
        }

        public synchronized void post(StateUpdate state) {
            current = state;
            for (Map.Entry<StateObserver, Executor> entry : observers.entrySet()) {
                StateObserver observer = entry.getKey();
                entry.getValue().execute(() -> observer.onUpdate(state));
            }
        }
    }
}

package cameras;

import java.util.Objects;

/**
 * Identifies a lifecycle-bound camera: the lifecycle owner it is bound to and the camera id.
 */
public final class CameraKey {
    public final Object lifecycleOwner;
    public final String cameraId;

    public CameraKey(Object lifecycleOwner, String cameraId) {
        this.lifecycleOwner = lifecycleOwner;
        this.cameraId = cameraId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraKey)) {
            return false;
        }
        CameraKey other = (CameraKey) o;
        return lifecycleOwner == other.lifecycleOwner && Objects.equals(cameraId, other.cameraId);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(lifecycleOwner) * 31 + Objects.hashCode(cameraId);
    }
}

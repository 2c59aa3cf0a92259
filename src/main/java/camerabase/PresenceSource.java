package camerabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cameracompat.CameraManagerCompat;

/**
 * Knows which cameras the device has. A refresh reads the ids from the camera manager and stores
 * the list, or the error when the list could not be read (the last good list is kept then).
 */
public final class PresenceSource {
    public final CameraManagerCompat cameraManager;
    public List<CameraIdentifier> cameras = Collections.emptyList();
    public PresenceError error;

    public PresenceSource(CameraManagerCompat cameraManager) {
        this.cameraManager = cameraManager;
    }

    public synchronized void updateCameras(List<CameraIdentifier> cameras, PresenceError error) {
        if (cameras != null) {
            this.cameras = Collections.unmodifiableList(new ArrayList<>(cameras));
        }
        this.error = error;
    }
}

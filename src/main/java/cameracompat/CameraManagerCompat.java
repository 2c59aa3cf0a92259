package cameracompat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Wraps the system camera manager so that its access failures come as {@link CameraAccessError}.
 */
public final class CameraManagerCompat {
    public final CameraManager manager;

    public CameraManagerCompat(CameraManager manager) {
        this.manager = manager;
    }

    public String[] getCameraIdList() throws CameraAccessError {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException | RuntimeException e) {
            throw new CameraAccessError(e);
        }
    }
}

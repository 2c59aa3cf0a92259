package cameraprovider;

import java.util.ArrayList;
import java.util.List;

import camera.CameraChoice;
import camera.CameraImpl;

/**
 * The cameras of the device, as the camera provider knows them once it is initialized.
 */
public final class CameraProviderHandle {
    public final List<CameraImpl.Info> cameras = new ArrayList<>();

    /** Whether some camera of the device matches the choice. */
    public boolean hasCamera(CameraChoice choice) {
        for (CameraImpl.Info info : cameras) {
            if (info.lensState() == choice.lensFacing) {
                return true;
            }
        }
        return false;
    }
}

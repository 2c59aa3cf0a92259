package camerabase;

import java.util.List;

/**
 * Names one camera the device reports: its camera ids (one, or several for a logical camera) and
 * an optional compatibility id.
 */
public final class CameraIdentifier {
    public final List<String> cameraIds;
    public final String compatibilityId;

    public CameraIdentifier(List<String> cameraIds, String compatibilityId) {
        this.cameraIds = cameraIds;
        this.compatibilityId = compatibilityId;
    }

    @Override
    public String toString() {
        return compatibilityId == null ? "CameraIdentifier" + cameraIds
                : "CameraIdentifier" + cameraIds + "/" + compatibilityId;
    }
}

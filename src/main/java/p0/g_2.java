package p0;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.UseCaseConfigFactory;

/** Use case checks of the camera code. */
public final class g_2 {
    private g_2() {
    }

    /** Whether the use case records video. */
    public static boolean A(UseCase useCase) {
        return useCase.getCurrentConfig().getCaptureType() == UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE;
    }
}

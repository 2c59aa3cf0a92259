package app.payment3;

/** Feature group checks of a camera. */
public final class x6_2 {
    private x6_2() {
    }

    /**
     * Checks that the camera runs the session's use cases with the feature group; throws
     * IllegalArgumentException when it does not, p0.e_2 when the use cases cannot be set up.
     */
    public static void a(l0.a0_2 cameraInfo, f0.c1_2 config, h0.c_2 features) throws p0.e_2 {
        if (!cameraInfo.isUseCaseCombinationSupported(config.d, features)) {
            throw new IllegalArgumentException("Feature group " + features + " is not supported with use cases " + config.d);
        }
    }
}

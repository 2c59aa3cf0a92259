package app.features;

/**
 * Whether crash and error reports may leave the device. They may not until restricted is cleared.
 */
public final class FeatureUtils {

    public static volatile boolean restricted = true;

    private FeatureUtils() {
    }

    public static boolean isReportingRestricted() {
        return restricted;
    }
}

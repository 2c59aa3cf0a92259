package crashes;

/**
 * Sends a crash log to the server: the request goes to /api/log/ followed by the log id and names
 * the app's bundle.
 */
public final class CrashLogUploader {
    public final String logId;
    public final String bundleId;

    public CrashLogUploader(String logId, String bundleId) {
        this.logId = logId;
        this.bundleId = bundleId;
    }
}

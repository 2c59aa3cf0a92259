package app.speedtest;

/**
 * How the config loader times a server: the path it asks each server for and how long it waits
 * for the answer.
 */
public final class SpeedTestRequest {
    public final String path;
    public final long timeoutMillis;

    public SpeedTestRequest(String path, long timeoutMillis) {
        this.path = path;
        this.timeoutMillis = timeoutMillis;
    }
}

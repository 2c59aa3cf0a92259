package domain;

/**
 * Asks for the server time; deviceTime is the device's clock, in epoch milliseconds, when the
 * request was made, so the answer tells how far the device clock is off.
 */
public final class TimeSyncRequest {
    public final Long deviceTime;

    public TimeSyncRequest(Long deviceTime) {
        this.deviceTime = deviceTime;
    }
}

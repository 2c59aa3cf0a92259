package orders;

/**
 * The server's time as the app last learnt it, to tell a wrong device clock from a wrong time zone.
 */
public final class DeviceTimeInfo {
    /** The server's time in epoch milliseconds; null until the server has told it. */
    public volatile Long serverTimeMillis;
}

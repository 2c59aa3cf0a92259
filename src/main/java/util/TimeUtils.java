package util;

import java.util.TimeZone;

/** Time helpers; the device's time zone offset from UTC is read once, when the class loads. */
public final class TimeUtils {
    /** The default time zone's offset from UTC in milliseconds at class load. */
    public static final int cachedOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());

    private TimeUtils() {}
}

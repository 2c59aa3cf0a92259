package wo;

/**
 * What a route point is: a raw location, or a place chosen by name.
 */
public enum WaypointType {
    LOCATION(0),
    PLACE(1);

    /** The code this value travels as. */
    public final int code;

    WaypointType(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static WaypointType of(int code) {
        for (WaypointType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}

package app.api;

/** How traffic is estimated for a route. */
public enum TrafficModel {
    BEST_GUESS(0),
    OPTIMISTIC(1),
    PESSIMISTIC(2);

    public final int code;

    TrafficModel(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static TrafficModel of(int code) {
        for (TrafficModel value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}

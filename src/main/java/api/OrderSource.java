package api;

/**
 * Who created an order.
 */
public enum OrderSource {
    CREATED_BY_SERVER(0),
    CREATED_BY_DISPATCHER(1);

    /** The code this value travels as. */
    public final int code;

    OrderSource(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static OrderSource of(int code) {
        for (OrderSource value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}

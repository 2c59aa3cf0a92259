package app.api;

/** A reply as it arrives, before mapping. */
public final class RawResponse extends EmptyMessage {
    public static final int ID = 3100;

    /** When the reply was made, in epoch milliseconds. */
    public long timestamp;

    /** The items the reply carries; null when it has none. */
    public java.util.List items;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** A reply as it arrives, before mapping. */
public final class RawResponse extends EmptyMessage {
    public static final int ID = 3100;

    @Override
    public int getId() {
        return ID;
    }
}

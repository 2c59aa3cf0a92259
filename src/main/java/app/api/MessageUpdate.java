package app.api;

/** Message 1504 of the API set; it has no fields. */
public final class MessageUpdate extends EmptyMessage {
    public static final int ID = 1504;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 299 of the API set; it has no fields. */
public final class MessageEntry extends EmptyMessage {
    public static final int ID = 299;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 990 of the API set; it has no fields. */
public final class ChatUpdate extends EmptyMessage {
    public static final int ID = 990;

    @Override
    public int getId() {
        return ID;
    }
}

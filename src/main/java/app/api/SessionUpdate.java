package app.api;

/** Message 1106 of the API set; it has no fields. */
public final class SessionUpdate extends EmptyMessage {
    public static final int ID = 1106;

    @Override
    public int getId() {
        return ID;
    }
}

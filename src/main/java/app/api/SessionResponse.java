package app.api;

/** Message 252 of the API set; it has no fields. */
public final class SessionResponse extends EmptyMessage {
    public static final int ID = 252;

    @Override
    public int getId() {
        return ID;
    }
}

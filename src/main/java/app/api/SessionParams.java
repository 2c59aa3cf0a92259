package app.api;

/** Message 1977 of the API set; it has no fields. */
public final class SessionParams extends EmptyMessage {
    public static final int ID = 1977;

    @Override
    public int getId() {
        return ID;
    }
}

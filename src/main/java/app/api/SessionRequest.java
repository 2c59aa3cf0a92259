package app.api;

/** Message 163 of the API set; it has no fields. */
public final class SessionRequest extends EmptyMessage {
    public static final int ID = 163;

    @Override
    public int getId() {
        return ID;
    }
}

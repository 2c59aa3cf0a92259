package app.api;

/** Message 181 of the API set; it has no fields. */
public final class LimitRequest extends EmptyMessage {
    public static final int ID = 181;

    @Override
    public int getId() {
        return ID;
    }
}

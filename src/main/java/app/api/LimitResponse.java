package app.api;

/** Message 265 of the API set; it has no fields. */
public final class LimitResponse extends EmptyMessage {
    public static final int ID = 265;

    @Override
    public int getId() {
        return ID;
    }
}

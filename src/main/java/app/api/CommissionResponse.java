package app.api;

/** Message 268 of the API set; it has no fields. */
public final class CommissionResponse extends EmptyMessage {
    public static final int ID = 268;

    @Override
    public int getId() {
        return ID;
    }
}

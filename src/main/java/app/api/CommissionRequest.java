package app.api;

/** Message 964 of the API set; it has no fields. */
public final class CommissionRequest extends EmptyMessage {
    public static final int ID = 964;

    @Override
    public int getId() {
        return ID;
    }
}

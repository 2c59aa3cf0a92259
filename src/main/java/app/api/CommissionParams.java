package app.api;

/** Message 161 of the API set; it has no fields. */
public final class CommissionParams extends EmptyMessage {
    public static final int ID = 161;

    @Override
    public int getId() {
        return ID;
    }
}

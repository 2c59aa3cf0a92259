package app.api;

/** Message 1118 of the API set; it has no fields. */
public final class CommissionUpdate extends EmptyMessage {
    public static final int ID = 1118;

    @Override
    public int getId() {
        return ID;
    }
}

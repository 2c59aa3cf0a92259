package app.api;

/** Message 415 of the API set; it has no fields. */
public final class CommissionEntry extends EmptyMessage {
    public static final int ID = 415;

    @Override
    public int getId() {
        return ID;
    }
}

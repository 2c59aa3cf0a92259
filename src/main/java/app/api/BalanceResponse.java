package app.api;

/** Message 1004 of the API set; it has no fields. */
public final class BalanceResponse extends EmptyMessage {
    public static final int ID = 1004;

    @Override
    public int getId() {
        return ID;
    }
}

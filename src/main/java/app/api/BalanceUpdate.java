package app.api;

/** Message 961 of the API set; it has no fields. */
public final class BalanceUpdate extends EmptyMessage {
    public static final int ID = 961;

    @Override
    public int getId() {
        return ID;
    }
}

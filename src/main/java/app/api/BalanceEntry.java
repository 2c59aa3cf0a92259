package app.api;

/** Message 318 of the API set; it has no fields. */
public final class BalanceEntry extends EmptyMessage {
    public static final int ID = 318;

    @Override
    public int getId() {
        return ID;
    }
}

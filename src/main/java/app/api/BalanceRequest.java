package app.api;

/** Message 666 of the API set; it has no fields. */
public final class BalanceRequest extends EmptyMessage {
    public static final int ID = 666;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 2555 of the API set; it has no fields. */
public final class BalancePayload extends EmptyMessage {
    public static final int ID = 2555;

    @Override
    public int getId() {
        return ID;
    }
}

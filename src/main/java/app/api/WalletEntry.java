package app.api;

/** Message 408 of the API set; it has no fields. */
public final class WalletEntry extends EmptyMessage {
    public static final int ID = 408;

    @Override
    public int getId() {
        return ID;
    }
}

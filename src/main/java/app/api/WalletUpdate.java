package app.api;

/** Message 1388 of the API set; it has no fields. */
public final class WalletUpdate extends EmptyMessage {
    public static final int ID = 1388;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 2027 of the API set; it has no fields. */
public final class WalletParams extends EmptyMessage {
    public static final int ID = 2027;

    @Override
    public int getId() {
        return ID;
    }
}

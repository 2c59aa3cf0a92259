package app.api;

/** Message 262 of the API set; it has no fields. */
public final class WalletResponse extends EmptyMessage {
    public static final int ID = 262;

    @Override
    public int getId() {
        return ID;
    }
}

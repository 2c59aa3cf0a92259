package app.api;

/** Message 177 of the API set; it has no fields. */
public final class WalletRequest extends EmptyMessage {
    public static final int ID = 177;

    @Override
    public int getId() {
        return ID;
    }
}

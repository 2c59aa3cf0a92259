package app.api;

/** Message 910 of the API set; it has no fields. */
public final class WalletSummary extends EmptyMessage {
    public static final int ID = 910;

    @Override
    public int getId() {
        return ID;
    }
}

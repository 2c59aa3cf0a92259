package app.api;

/** Message 418 of the API set; it has no fields. */
public final class AccountSummary extends EmptyMessage {
    public static final int ID = 418;

    @Override
    public int getId() {
        return ID;
    }
}

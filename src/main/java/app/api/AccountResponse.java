package app.api;

/** Message 998 of the API set; it has no fields. */
public final class AccountResponse extends EmptyMessage {
    public static final int ID = 998;

    @Override
    public int getId() {
        return ID;
    }
}

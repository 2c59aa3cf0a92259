package app.api;

/** Message 51 of the API set; it has no fields. */
public final class AccountRequest extends EmptyMessage {
    public static final int ID = 51;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 1181 of the API set; it has no fields. */
public final class AccountParams extends EmptyMessage {
    public static final int ID = 1181;

    @Override
    public int getId() {
        return ID;
    }
}

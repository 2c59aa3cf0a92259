package app.api;

/** Message 920 of the API set; it has no fields. */
public final class AccountUpdate extends EmptyMessage {
    public static final int ID = 920;

    @Override
    public int getId() {
        return ID;
    }
}

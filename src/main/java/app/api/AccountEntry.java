package app.api;

/** Message 270 of the API set; it has no fields. */
public final class AccountEntry extends EmptyMessage {
    public static final int ID = 270;

    @Override
    public int getId() {
        return ID;
    }
}

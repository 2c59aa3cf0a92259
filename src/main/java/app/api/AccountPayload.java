package app.api;

/** Message 906 of the API set; it has no fields. */
public final class AccountPayload extends EmptyMessage {
    public static final int ID = 906;

    @Override
    public int getId() {
        return ID;
    }
}

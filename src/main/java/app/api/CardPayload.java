package app.api;

/** Message 2632 of the API set; it has no fields. */
public final class CardPayload extends EmptyMessage {
    public static final int ID = 2632;

    @Override
    public int getId() {
        return ID;
    }
}

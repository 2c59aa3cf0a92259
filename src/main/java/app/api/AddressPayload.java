package app.api;

/** Message 2472 of the API set; it has no fields. */
public final class AddressPayload extends EmptyMessage {
    public static final int ID = 2472;

    @Override
    public int getId() {
        return ID;
    }
}

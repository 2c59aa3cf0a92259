package app.api;

/** Message 52 of the API set; it has no fields. */
public final class AddressRequest extends EmptyMessage {
    public static final int ID = 52;

    @Override
    public int getId() {
        return ID;
    }
}

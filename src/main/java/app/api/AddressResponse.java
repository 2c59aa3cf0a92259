package app.api;

/** Message 999 of the API set; it has no fields. */
public final class AddressResponse extends EmptyMessage {
    public static final int ID = 999;

    @Override
    public int getId() {
        return ID;
    }
}

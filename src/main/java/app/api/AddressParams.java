package app.api;

/** Message 1182 of the API set; it has no fields. */
public final class AddressParams extends EmptyMessage {
    public static final int ID = 1182;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 991 of the API set; it has no fields. */
public final class AddressUpdate extends EmptyMessage {
    public static final int ID = 991;

    @Override
    public int getId() {
        return ID;
    }
}

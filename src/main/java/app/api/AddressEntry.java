package app.api;

/** Message 271 of the API set; it has no fields. */
public final class AddressEntry extends EmptyMessage {
    public static final int ID = 271;

    @Override
    public int getId() {
        return ID;
    }
}

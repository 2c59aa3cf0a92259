package app.api;

/** Message 256 of the API set; it has no fields. */
public final class TariffResponse extends EmptyMessage {
    public static final int ID = 256;

    @Override
    public int getId() {
        return ID;
    }
}

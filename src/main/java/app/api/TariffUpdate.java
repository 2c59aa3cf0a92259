package app.api;

/** Message 1111 of the API set; it has no fields. */
public final class TariffUpdate extends EmptyMessage {
    public static final int ID = 1111;

    @Override
    public int getId() {
        return ID;
    }
}

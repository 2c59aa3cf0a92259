package app.api;

/** Message 2047 of the API set; it has no fields. */
public final class TariffEntry extends EmptyMessage {
    public static final int ID = 2047;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 172 of the API set; it has no fields. */
public final class TariffParams extends EmptyMessage {
    public static final int ID = 172;

    @Override
    public int getId() {
        return ID;
    }
}

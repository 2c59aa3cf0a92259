package app.api;

/** Message 169 of the API set; it has no fields. */
public final class TariffRequest extends EmptyMessage {
    public static final int ID = 169;

    @Override
    public int getId() {
        return ID;
    }
}

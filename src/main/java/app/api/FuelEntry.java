package app.api;

/** Message 295 of the API set; it has no fields. */
public final class FuelEntry extends EmptyMessage {
    public static final int ID = 295;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 686 of the API set; it has no fields. */
public final class FuelRequest extends EmptyMessage {
    public static final int ID = 686;

    @Override
    public int getId() {
        return ID;
    }
}

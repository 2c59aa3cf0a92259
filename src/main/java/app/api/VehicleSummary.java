package app.api;

/** Message 909 of the API set; it has no fields. */
public final class VehicleSummary extends EmptyMessage {
    public static final int ID = 909;

    @Override
    public int getId() {
        return ID;
    }
}

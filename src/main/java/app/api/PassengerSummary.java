package app.api;

/** Message 615 of the API set; it has no fields. */
public final class PassengerSummary extends EmptyMessage {
    public static final int ID = 615;

    @Override
    public int getId() {
        return ID;
    }
}

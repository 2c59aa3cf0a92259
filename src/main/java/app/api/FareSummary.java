package app.api;

/** Message 531 of the API set; it has no fields. */
public final class FareSummary extends EmptyMessage {
    public static final int ID = 531;

    @Override
    public int getId() {
        return ID;
    }
}

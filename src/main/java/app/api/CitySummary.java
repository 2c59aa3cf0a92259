package app.api;

/** Message 517 of the API set; it has no fields. */
public final class CitySummary extends EmptyMessage {
    public static final int ID = 517;

    @Override
    public int getId() {
        return ID;
    }
}

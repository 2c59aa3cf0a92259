package app.api;

/** Message 915 of the API set; it has no fields. */
public final class DistanceSummary extends EmptyMessage {
    public static final int ID = 915;

    @Override
    public int getId() {
        return ID;
    }
}

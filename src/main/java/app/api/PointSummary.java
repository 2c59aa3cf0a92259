package app.api;

/** Message 647 of the API set; it has no fields. */
public final class PointSummary extends EmptyMessage {
    public static final int ID = 647;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 630 of the API set; it has no fields. */
public final class PenaltySummary extends EmptyMessage {
    public static final int ID = 630;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 901 of the API set; it has no fields. */
public final class ShiftSummary extends EmptyMessage {
    public static final int ID = 901;

    @Override
    public int getId() {
        return ID;
    }
}

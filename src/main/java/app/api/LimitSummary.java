package app.api;

/** Message 913 of the API set; it has no fields. */
public final class LimitSummary extends EmptyMessage {
    public static final int ID = 913;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 918 of the API set; it has no fields. */
public final class CommissionSummary extends EmptyMessage {
    public static final int ID = 918;

    @Override
    public int getId() {
        return ID;
    }
}

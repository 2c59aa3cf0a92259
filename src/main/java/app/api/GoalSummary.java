package app.api;

/** Message 912 of the API set; it has no fields. */
public final class GoalSummary extends EmptyMessage {
    public static final int ID = 912;

    @Override
    public int getId() {
        return ID;
    }
}

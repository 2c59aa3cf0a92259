package app.api;

/** Message 410 of the API set; it has no fields. */
public final class GoalEntry extends EmptyMessage {
    public static final int ID = 410;

    @Override
    public int getId() {
        return ID;
    }
}

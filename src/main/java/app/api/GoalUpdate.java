package app.api;

/** Message 1113 of the API set; it has no fields. */
public final class GoalUpdate extends EmptyMessage {
    public static final int ID = 1113;

    @Override
    public int getId() {
        return ID;
    }
}

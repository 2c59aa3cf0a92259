package app.api;

/** Message 178 of the API set; it has no fields. */
public final class GoalRequest extends EmptyMessage {
    public static final int ID = 178;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 264 of the API set; it has no fields. */
public final class GoalResponse extends EmptyMessage {
    public static final int ID = 264;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 2201 of the API set; it has no fields. */
public final class GoalParams extends EmptyMessage {
    public static final int ID = 2201;

    @Override
    public int getId() {
        return ID;
    }
}

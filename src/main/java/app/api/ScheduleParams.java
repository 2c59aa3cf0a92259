package app.api;

/** Message 1976 of the API set; it has no fields. */
public final class ScheduleParams extends EmptyMessage {
    public static final int ID = 1976;

    @Override
    public int getId() {
        return ID;
    }
}

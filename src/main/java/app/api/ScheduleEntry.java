package app.api;

/** Message 332 of the API set; it has no fields. */
public final class ScheduleEntry extends EmptyMessage {
    public static final int ID = 332;

    @Override
    public int getId() {
        return ID;
    }
}

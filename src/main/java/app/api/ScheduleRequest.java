package app.api;

/** Message 162 of the API set; it has no fields. */
public final class ScheduleRequest extends EmptyMessage {
    public static final int ID = 162;

    @Override
    public int getId() {
        return ID;
    }
}

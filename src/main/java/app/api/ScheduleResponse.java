package app.api;

/** Message 288 of the API set; it has no fields. */
public final class ScheduleResponse extends EmptyMessage {
    public static final int ID = 288;

    @Override
    public int getId() {
        return ID;
    }
}

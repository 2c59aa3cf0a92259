package app.api;

/** Message 1105 of the API set; it has no fields. */
public final class ScheduleUpdate extends EmptyMessage {
    public static final int ID = 1105;

    @Override
    public int getId() {
        return ID;
    }
}

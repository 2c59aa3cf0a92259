package app.api;

/** Message 798 of the API set; it has no fields. */
public final class ScheduleSummary extends EmptyMessage {
    public static final int ID = 798;

    @Override
    public int getId() {
        return ID;
    }
}

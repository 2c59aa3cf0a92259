package app.api;

/** Message 1679 of the API set; it has no fields. */
public final class ReportUpdate extends EmptyMessage {
    public static final int ID = 1679;

    @Override
    public int getId() {
        return ID;
    }
}

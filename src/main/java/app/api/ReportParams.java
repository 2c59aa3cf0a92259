package app.api;

/** Message 2004 of the API set; it has no fields. */
public final class ReportParams extends EmptyMessage {
    public static final int ID = 2004;

    @Override
    public int getId() {
        return ID;
    }
}

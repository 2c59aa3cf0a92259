package app.api;

/** Message 1821 of the API set; it has no fields. */
public final class ReportRequest extends EmptyMessage {
    public static final int ID = 1821;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 249 of the API set; it has no fields. */
public final class ReportResponse extends EmptyMessage {
    public static final int ID = 249;

    @Override
    public int getId() {
        return ID;
    }
}

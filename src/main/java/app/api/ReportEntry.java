package app.api;

/** Message 316 of the API set; it has no fields. */
public final class ReportEntry extends EmptyMessage {
    public static final int ID = 316;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 655 of the API set; it has no fields. */
public final class ReportSummary extends EmptyMessage {
    public static final int ID = 655;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 607 of the API set; it has no fields. */
public final class NoticeSummary extends EmptyMessage {
    public static final int ID = 607;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 529 of the API set; it has no fields. */
public final class DocumentSummary extends EmptyMessage {
    public static final int ID = 529;

    @Override
    public int getId() {
        return ID;
    }
}

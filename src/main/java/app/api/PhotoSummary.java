package app.api;

/** Message 632 of the API set; it has no fields. */
public final class PhotoSummary extends EmptyMessage {
    public static final int ID = 632;

    @Override
    public int getId() {
        return ID;
    }
}

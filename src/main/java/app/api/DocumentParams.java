package app.api;

/** Message 1124 of the API set; it has no fields. */
public final class DocumentParams extends EmptyMessage {
    public static final int ID = 1124;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 1203 of the API set; it has no fields. */
public final class DocumentUpdate extends EmptyMessage {
    public static final int ID = 1203;

    @Override
    public int getId() {
        return ID;
    }
}

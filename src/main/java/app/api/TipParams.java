package app.api;

/** Message 139 of the API set; it has no fields. */
public final class TipParams extends EmptyMessage {
    public static final int ID = 139;

    @Override
    public int getId() {
        return ID;
    }
}

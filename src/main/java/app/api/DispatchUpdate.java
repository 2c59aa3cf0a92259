package app.api;

/** Message 1117 of the API set; it has no fields. */
public final class DispatchUpdate extends EmptyMessage {
    public static final int ID = 1117;

    @Override
    public int getId() {
        return ID;
    }
}

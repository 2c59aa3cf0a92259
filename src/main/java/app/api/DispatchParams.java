package app.api;

/** Message 158 of the API set; it has no fields. */
public final class DispatchParams extends EmptyMessage {
    public static final int ID = 158;

    @Override
    public int getId() {
        return ID;
    }
}

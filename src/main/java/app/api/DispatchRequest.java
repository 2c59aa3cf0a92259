package app.api;

/** Message 962 of the API set; it has no fields. */
public final class DispatchRequest extends EmptyMessage {
    public static final int ID = 962;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 416 of the API set; it has no fields. */
public final class DispatchEntry extends EmptyMessage {
    public static final int ID = 416;

    @Override
    public int getId() {
        return ID;
    }
}

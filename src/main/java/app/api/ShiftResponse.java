package app.api;

/** Message 253 of the API set; it has no fields. */
public final class ShiftResponse extends EmptyMessage {
    public static final int ID = 253;

    @Override
    public int getId() {
        return ID;
    }
}

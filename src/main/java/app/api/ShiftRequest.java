package app.api;

/** Message 165 of the API set; it has no fields. */
public final class ShiftRequest extends EmptyMessage {
    public static final int ID = 165;

    @Override
    public int getId() {
        return ID;
    }
}

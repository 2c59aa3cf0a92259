package app.api;

/** Message 1107 of the API set; it has no fields. */
public final class ShiftUpdate extends EmptyMessage {
    public static final int ID = 1107;

    @Override
    public int getId() {
        return ID;
    }
}

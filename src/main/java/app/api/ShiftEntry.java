package app.api;

/** Message 333 of the API set; it has no fields. */
public final class ShiftEntry extends EmptyMessage {
    public static final int ID = 333;

    @Override
    public int getId() {
        return ID;
    }
}

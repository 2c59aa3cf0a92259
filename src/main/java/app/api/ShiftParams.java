package app.api;

/** Message 1979 of the API set; it has no fields. */
public final class ShiftParams extends EmptyMessage {
    public static final int ID = 1979;

    @Override
    public int getId() {
        return ID;
    }
}

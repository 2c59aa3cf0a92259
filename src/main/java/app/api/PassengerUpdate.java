package app.api;

/** Message 2188 of the API set; it has no fields. */
public final class PassengerUpdate extends EmptyMessage {
    public static final int ID = 2188;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 306 of the API set; it has no fields. */
public final class PassengerEntry extends EmptyMessage {
    public static final int ID = 306;

    @Override
    public int getId() {
        return ID;
    }
}

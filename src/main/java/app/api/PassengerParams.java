package app.api;

/** Message 1234 of the API set; it has no fields. */
public final class PassengerParams extends EmptyMessage {
    public static final int ID = 1234;

    @Override
    public int getId() {
        return ID;
    }
}

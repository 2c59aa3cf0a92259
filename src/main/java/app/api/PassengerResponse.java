package app.api;

/** Message 241 of the API set; it has no fields. */
public final class PassengerResponse extends EmptyMessage {
    public static final int ID = 241;

    @Override
    public int getId() {
        return ID;
    }
}

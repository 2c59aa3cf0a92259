package app.api;

/** Message 140 of the API set; it has no fields. */
public final class PassengerRequest extends EmptyMessage {
    public static final int ID = 140;

    @Override
    public int getId() {
        return ID;
    }
}

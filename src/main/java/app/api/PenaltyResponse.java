package app.api;

/** Message 243 of the API set; it has no fields. */
public final class PenaltyResponse extends EmptyMessage {
    public static final int ID = 243;

    @Override
    public int getId() {
        return ID;
    }
}

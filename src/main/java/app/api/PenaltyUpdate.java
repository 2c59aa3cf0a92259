package app.api;

/** Message 1508 of the API set; it has no fields. */
public final class PenaltyUpdate extends EmptyMessage {
    public static final int ID = 1508;

    @Override
    public int getId() {
        return ID;
    }
}

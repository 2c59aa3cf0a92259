package app.api;

/** Message 308 of the API set; it has no fields. */
public final class PenaltyEntry extends EmptyMessage {
    public static final int ID = 308;

    @Override
    public int getId() {
        return ID;
    }
}

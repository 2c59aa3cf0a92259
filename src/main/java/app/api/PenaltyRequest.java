package app.api;

/** Message 142 of the API set; it has no fields. */
public final class PenaltyRequest extends EmptyMessage {
    public static final int ID = 142;

    @Override
    public int getId() {
        return ID;
    }
}

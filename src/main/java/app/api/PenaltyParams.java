package app.api;

/** Message 1378 of the API set; it has no fields. */
public final class PenaltyParams extends EmptyMessage {
    public static final int ID = 1378;

    @Override
    public int getId() {
        return ID;
    }
}

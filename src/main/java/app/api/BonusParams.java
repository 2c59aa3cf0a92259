package app.api;

/** Message 1140 of the API set; it has no fields. */
public final class BonusParams extends EmptyMessage {
    public static final int ID = 1140;

    @Override
    public int getId() {
        return ID;
    }
}

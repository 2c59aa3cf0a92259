package app.api;

/** Message 1974 of the API set; it has no fields. */
public final class RewardParams extends EmptyMessage {
    public static final int ID = 1974;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 250 of the API set; it has no fields. */
public final class RewardResponse extends EmptyMessage {
    public static final int ID = 250;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 1683 of the API set; it has no fields. */
public final class RewardUpdate extends EmptyMessage {
    public static final int ID = 1683;

    @Override
    public int getId() {
        return ID;
    }
}

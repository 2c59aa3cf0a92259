package app.api;

/** Message 317 of the API set; it has no fields. */
public final class RewardEntry extends EmptyMessage {
    public static final int ID = 317;

    @Override
    public int getId() {
        return ID;
    }
}

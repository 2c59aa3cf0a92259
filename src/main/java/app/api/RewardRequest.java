package app.api;

/** Message 214 of the API set; it has no fields. */
public final class RewardRequest extends EmptyMessage {
    public static final int ID = 214;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 719 of the API set; it has no fields. */
public final class RewardSummary extends EmptyMessage {
    public static final int ID = 719;

    @Override
    public int getId() {
        return ID;
    }
}

package app.api;

/** Message 530 of the API set; it has no fields. */
public final class EarningSummary extends EmptyMessage {
    public static final int ID = 530;

    @Override
    public int getId() {
        return ID;
    }
}

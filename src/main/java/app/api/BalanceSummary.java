package app.api;

/** Message 505 of the API set; it has no fields. */
public final class BalanceSummary extends EmptyMessage {
    public static final int ID = 505;

    @Override
    public int getId() {
        return ID;
    }
}

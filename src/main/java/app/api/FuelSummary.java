package app.api;

/** Message 602 of the API set; it has no fields. */
public final class FuelSummary extends EmptyMessage {
    public static final int ID = 602;

    @Override
    public int getId() {
        return ID;
    }
}

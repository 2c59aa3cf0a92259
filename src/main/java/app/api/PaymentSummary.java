package app.api;

/** Message 616 of the API set; it has no fields. */
public final class PaymentSummary extends EmptyMessage {
    public static final int ID = 616;

    @Override
    public int getId() {
        return ID;
    }
}

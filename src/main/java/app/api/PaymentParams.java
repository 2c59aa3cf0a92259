package app.api;

/** Message 1356 of the API set; it has no fields. */
public final class PaymentParams extends EmptyMessage {
    public static final int ID = 1356;

    @Override
    public int getId() {
        return ID;
    }
}

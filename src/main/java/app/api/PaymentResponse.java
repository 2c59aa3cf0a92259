package app.api;

/** Message 242 of the API set; it has no fields. */
public final class PaymentResponse extends EmptyMessage {
    public static final int ID = 242;

    @Override
    public int getId() {
        return ID;
    }
}

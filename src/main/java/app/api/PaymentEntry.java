package app.api;

/** Message 307 of the API set; it has no fields. */
public final class PaymentEntry extends EmptyMessage {
    public static final int ID = 307;

    @Override
    public int getId() {
        return ID;
    }
}

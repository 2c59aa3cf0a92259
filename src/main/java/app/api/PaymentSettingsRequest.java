package app.api;

/** Asks the server how the driver can pay (the answer is the driver's PaymentSettings); it has no fields. */
public final class PaymentSettingsRequest extends EmptyMessage {
    public static final int ID = 3121;

    @Override
    public int getId() {
        return ID;
    }
}

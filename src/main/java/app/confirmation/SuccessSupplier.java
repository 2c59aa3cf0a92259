package app.confirmation;

/**
 * The value a confirmation yields when the server call completes.
 */
public final class SuccessSupplier implements p60.j_2 {
    @Override
    public final Object get() {
        return ConfirmationStatus.SUCCESS;
    }
}

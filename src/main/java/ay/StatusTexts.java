package ay;

/**
 * The texts of the payment status pages, in the driver's language; the status models read the
 * ones they show.
 */
public interface StatusTexts {
}

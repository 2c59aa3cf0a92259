package n00;

/**
 * Puts already-formatted values into the styled texts screens show them in, in the current
 * language.
 */
public interface TextStyler {
    /** A lower bound a driver must reach, e.g. a minimum rating. */
    String requirementValue(String value);

    /** An upper bound a driver must stay within, e.g. a maximum cancellation rate. */
    String upperBoundValue(String value);

    /** An amount of money. */
    String amountText(String amount);

    /** The hint of an amount field in the given currency (null when there is none). */
    String currencyText(String currency);

    /** Two texts joined into one, in the order of the current language. */
    String combine(String first, String second);
}

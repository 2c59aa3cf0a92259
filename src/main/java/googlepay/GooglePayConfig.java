package googlepay;

/**
 * The merchant's Google Pay setup: the two-letter code of the country the merchant is in.
 */
public final class GooglePayConfig {

    public final String countryCode;

    public GooglePayConfig(String countryCode) {
        this.countryCode = countryCode;
    }
}

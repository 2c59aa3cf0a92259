package credentials;

/**
 * The request for a phone number hint, which asks the identity service to offer the phone numbers
 * of the device's SIM cards; theme picks how the picker looks (0 for its default).
 */
public final class RequestBuilder {
    public final int theme;

    public RequestBuilder(int theme) {
        this.theme = theme;
    }
}

package account;

/**
 * The driver's authorization: provider lazily gives the session component of the signed-in
 * driver, whose repositories the forms read.
 */
public final class AuthService {
    public final Object provider;

    public AuthService(Object provider) {
        this.provider = provider;
    }
}

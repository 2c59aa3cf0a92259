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

    /** The driver's profile as the session's profile repository last told it; null before the first. */
    public app.api.DriverProfile currentProfile() {
        return (app.api.DriverProfile) ((di.SessionComponent) ((lazy.LazyValue) provider).getValue()).scope.profileRepository.lastProfile;
    }
}

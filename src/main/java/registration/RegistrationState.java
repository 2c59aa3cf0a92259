package registration;

/**
 * What the registration pages share for as long as the app runs.
 */
public final class RegistrationState {
    /** Set once the driver asked for help with the registration. */
    public static boolean helpRequested;

    private RegistrationState() {
    }
}

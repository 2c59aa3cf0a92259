package launchers;

/**
 * Makes the launcher that starts a payment page for a host.
 */
public interface LauncherFactory {
}

package launchers;

import androidx.activity.result.ActivityResultLauncher;

import hosts.LaunchHost;

/**
 * Starts a payment page: through the activity result launcher the host registered, or else
 * through the host itself. Exactly one of the two is set.
 */
public final class HostLauncher {
    public final LaunchHost host;
    public final ActivityResultLauncher<?> resultLauncher;

    public HostLauncher(LaunchHost host) {
        this.host = host;
        this.resultLauncher = null;
    }

    public HostLauncher(ActivityResultLauncher<?> resultLauncher) {
        this.host = null;
        this.resultLauncher = resultLauncher;
    }
}

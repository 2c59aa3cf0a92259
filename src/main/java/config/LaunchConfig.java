package config;

import androidx.activity.result.ActivityResultLauncher;

/**
 * How a payment screen is launched: through resultLauncher when the host registered one, or
 * else through the host itself.
 */
public final class LaunchConfig {
    public final ActivityResultLauncher<?> resultLauncher;

    public LaunchConfig(ActivityResultLauncher<?> resultLauncher) {
        this.resultLauncher = resultLauncher;
    }
}

/*
 * Presents one background-restriction step. Its label and launch intent come from functions in the
 * config, and a preference stored under the config's key records that the step was launched.
 */
package app.restrictions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.checks.Restriction;
import app.launch.Launcher;

import com.lanviren.taxi.driver.DriverApp;

public final class BackgroundRestrictionsHandler implements Restriction {

    public final DriverApp app;
    public final Launcher launcher;
    public final ParcelUtils config;

    public BackgroundRestrictionsHandler(final DriverApp app,
                                         final Launcher launcher,
                                         final ParcelUtils config) {
        this.app = app;
        this.launcher = launcher;
        this.config = config;
    }

    // region Restriction

    @Override
    public String label() {
        return (String) config.labelFunction.invoke(app);
    }

    @Override
    public void launch() {
        Intent intent = (Intent) config.intentFactory.invoke(app, launcher);
        // The intent may be null, and then nothing is started.
        if (intent != null) {
            launcher.startActivity(app, intent);
        }
        // The flag is written even when no activity was started, so enabled turns true after any
        // call to launch.
        final SharedPreferences preferences = app.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(config.prefKey, true).apply();
    }

    @Override
    public boolean enabled() {
        final SharedPreferences preferences = app.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", Context.MODE_PRIVATE);
        // Stays false until launch has stored true under this config's prefKey. Configs with
        // different keys share the same preferences file.
        final boolean enabled = preferences.getBoolean(config.prefKey, false);
        return enabled;
    }

    // endregion
}

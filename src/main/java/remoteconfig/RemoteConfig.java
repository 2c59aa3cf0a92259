package remoteconfig;

import config.ConfigValues;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import remoteconfigvalues.ConfigValueImpl;

import settings.ConfigOverrides;

import sources.UpdateSource;

/**
 * The app's remote config, a stand-in for the Firebase Remote Config service, which does not run
 * here: nothing is ever fetched (the fetch time stays -1 and source sends no updated keys), so its
 * values are those a test or the start runner set (settings.ConfigOverrides). values reads them as
 * text. Work on the config, such as applying settings, runs on executor.
 */
public final class RemoteConfig {
    public final Executor executor;
    public final ConfigValues values;
    public final UpdateSource source;
    private volatile RemoteConfigSettings settings = new RemoteConfigSettings();

    public RemoteConfig(Executor executor) {
        this.executor = executor;
        values = new ConfigValues() {
            @Override
            public String getString(String key) {
                return getAll().get(key);
            }

            @Override
            public Map<String, String> getAll() {
                return ConfigOverrides.applyTo(Collections.emptyMap());
            }
        };
        source = () -> m60.m.from(io.reactivex.rxjava3.core.Observable.never());
    }

    /** The value of a key as text, null when it has none. */
    public String getValue(String key) {
        return values.getString(key);
    }

    /** Every value by key. */
    public Map<String, ConfigValueImpl> getAllValues() {
        LinkedHashMap<String, ConfigValueImpl> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.getAll().entrySet()) {
            result.put(entry.getKey(), new ConfigValueImpl(entry.getValue()));
        }
        return result;
    }

    /** The account settings the config gives (profile_merge_enabled: profiles may be merged). */
    public AccountSettings accountSettings() {
        // guess: the key name; a missing value leaves merging off.
        return new AccountSettings(Boolean.parseBoolean(getValue("profile_merge_enabled")));
    }

    public Info getInfo() {
        return new Info(-1L, settings);
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** When the values were last fetched (-1: never) and the settings in force. */
    public static final class Info {
        public final long fetchTimeMillis;
        public final RemoteConfigSettings settings;

        public Info(long fetchTimeMillis, RemoteConfigSettings settings) {
            this.fetchTimeMillis = fetchTimeMillis;
            this.settings = settings;
        }
    }
}

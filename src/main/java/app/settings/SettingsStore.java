package app.settings;

import android.content.SharedPreferences;

import app.cache.StateCache;

import java.util.Optional;

/**
 * The app's settings (and the signed-in driver's, kept with the driver's session), kept as text values in the preferences. Values read are kept in
 * cache.store; store.put writes a value through and tells changes() (the key) and the key's
 * subject in cache.entries (the new value, as an Optional).
 */
public final class SettingsStore {
    public final SharedPreferences preferences;
    public final StateCache cache = new StateCache();
    public final Editor store = new Editor();
    private final m70.h_2<Object> changes = new m70.h_2<>();
    /** The settings of the signed-in driver as last received or saved; empty settings until then. */
    public app.api.DriverSettings settings = new app.api.DriverSettings();
    /** What the app uses where the driver has set nothing. */
    public final Defaults defaults = new Defaults();

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        Object cached = cache.store.get(key);
        if (cached != null) {
            return (String) cached;
        }
        String value = preferences.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        cache.store.put(key, value);
        return value;
    }

    /** The driver's settings as they are now. */
    public app.api.DriverSettings current() {
        return settings;
    }

    /** The search radius the driver has set, or null while none is set. */
    public Long currentRadius() {
        Integer radius = settings.radius;
        return radius != null ? Long.valueOf(radius.longValue()) : null;
    }

    public Defaults defaults() {
        return defaults;
    }

    /** The values the app falls back to. */
    public static final class Defaults {
        // guess: the radius offered until the driver sets one; the working radius page steps below
        // it only (OfferTimerOperator: the plus button shows while the radius is under it).
        public final Long searchRadius = 50L;
    }

    /** The keys of the settings as they change. */
    public m60.m changes() {
        return changes;
    }

    /** Writes settings. */
    public final class Editor {

        public void put(String key, String value) {
            preferences.edit().putString(key, value).apply();
            if (value == null) {
                cache.store.remove(key);
            } else {
                cache.store.put(key, value);
            }
            Object subject = cache.entries.get(key);
            if (subject instanceof m70.o_2) {
                ((m70.o_2) subject).onNext(Optional.ofNullable(value));
            }
            changes.onNext(key);
        }
    }
}

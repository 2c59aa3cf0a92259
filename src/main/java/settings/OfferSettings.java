package settings;

import app.storage.PreferenceStore;

/**
 * The offer screens' preferences: cache writes a value and pushes it to the subject of its key,
 * e.g. whether the last offer was created by an operator.
 */
public final class OfferSettings {
    public final PreferenceStore cache;

    /** The store under the name the offer actions write through. */
    public PreferenceStore getPreferences() {
        return cache;
    }

    public OfferSettings(PreferenceStore cache) {
        this.cache = cache;
    }
}

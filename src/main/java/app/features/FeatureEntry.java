package app.features;

import events.UiEvent;

/**
 * An event carrying a feature key and its value.
 */
public final class FeatureEntry extends UiEvent {

    public FeatureEntry(FeatureKey key, Object value) {
        super(key, value);
    }
}

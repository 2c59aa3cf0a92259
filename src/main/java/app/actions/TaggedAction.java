package app.actions;

import app.settings.SettingsRepository;

import java.util.Map;

/**
 * Work built when it is subscribed to, chosen by kind. Kind 18 saves the settings values
 * (secondary) through the settings repository (primary) and gives the Completable of that save.
 */
public final class TaggedAction implements p60.j_2<Object> {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TaggedAction(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object get() {
        if (kind != 18) {
            throw new IllegalStateException("Unknown action kind " + kind);
        }
        return ((SettingsRepository) primary).save((Map<String, Object>) secondary);
    }
}

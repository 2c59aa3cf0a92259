package settings;

/**
 * The settings of the registration help: whether the "need help" option is hidden.
 */
public final class HelpSettings {
    public final boolean hidden;

    public HelpSettings(boolean hidden) {
        this.hidden = hidden;
    }
}

package app.model;

/**
 * One option of a channel setting, sent as the chosen value.
 */
public class SettingsItem implements EnumSwitchMappings {
    /** The option as the server names it. */
    public final String value;

    public SettingsItem(String value) {
        this.value = value;
    }
}

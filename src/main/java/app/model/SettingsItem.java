package app.model;

/**
 * One of the drive-me-home state's home addresses (the one chosen is sent with the request): an
 * address whose title is the value the server names it by.
 */
public class SettingsItem extends Address implements EnumSwitchMappings {
    /** The option as the server names it. */
    public final String value;

    public SettingsItem(String value) {
        this.value = value;
        this.title = value;
    }
}

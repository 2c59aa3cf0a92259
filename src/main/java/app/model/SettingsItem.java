package app.model;

/**
 * One option of a channel setting, sent as the chosen value.
 */
public class SettingsItem implements EnumSwitchMappings {
}

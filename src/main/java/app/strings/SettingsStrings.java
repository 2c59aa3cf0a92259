package app.strings;

/**
 * The texts of the theme settings: the night mode description and the labels of its options.
 */
public interface SettingsStrings {

    String getNightModeDescription();

    String getSystemModeLabel();

    String getLightModeLabel();

    String getDarkModeLabel();
}

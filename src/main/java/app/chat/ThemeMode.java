/*
 * Three theme choices: use default settings, light mode or dark mode.
 */
package app.chat;

public enum ThemeMode {
    USE_DEFAULT_SETTINGS,
    LIGHT_MODE,
    DARK_MODE
}

package settings;

import reactive.Stream;

/**
 * The settings the documents pages follow.
 */
public interface SettingsRepository {

    /** The current settings, then every change of them. */
    Stream observe();

    /** The settings of the registration help as they are now. */
    HelpSettings getHelpSettings();
}

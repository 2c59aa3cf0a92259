package app.settings;

import java.util.Map;

/**
 * Saves the driver's settings on the server: save sends the given values and completes once they
 * are stored.
 */
public interface SettingsRepository {

    m60.a_2 save(Map<String, Object> values);
}

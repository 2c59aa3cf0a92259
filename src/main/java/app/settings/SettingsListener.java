/*
 * Marker interface extending OrderView without adding members of its own.
 */
package app.settings;

import app.driver.flow.OrderView;

public interface SettingsListener extends OrderView {
}

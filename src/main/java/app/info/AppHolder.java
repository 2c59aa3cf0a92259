/*
 * Wraps the running DriverApp in one final field, set at construction.
 */
package app.info;

import com.lanviren.taxi.driver.DriverApp;

/**
 * Gives the running application.
 */
public final class AppHolder {

    public final DriverApp app;

    public AppHolder(DriverApp app) {
        this.app = app;
    }
}

package browser;

import com.lanviren.taxi.driver.DriverApp;

/** Opens links outside the app, from the application: app is where the browser intent starts. */
public final class DeviceInfo {
    public final DriverApp app;

    public DeviceInfo(DriverApp app) {
        this.app = app;
    }
}

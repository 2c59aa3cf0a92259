package di;

import orders.DeviceTimeInfo;

/**
 * The repositories of an order screen as one object that hands each of them out
 * (ScreenComponent.repositories()): the server time, the account's repository and the services.
 */
public final class RepositoryHub {

    /** The services the screens report through. */
    public static final class ScreenServices {
        public final app.analytics.Analytics analytics;

        public ScreenServices(app.analytics.Analytics analytics) {
            this.analytics = analytics;
        }
    }

    public final DeviceTimeInfo deviceTime;
    /** A holders.RepositoryHolder of the account repository. */
    public final Object accountHolder;
    public final ScreenServices services;

    public RepositoryHub(DeviceTimeInfo deviceTime, Object accountHolder, ScreenServices services) {
        this.deviceTime = deviceTime;
        this.accountHolder = accountHolder;
        this.services = services;
    }

    public DeviceTimeInfo deviceTime() {
        return deviceTime;
    }

    public ScreenServices services() {
        return services;
    }
}

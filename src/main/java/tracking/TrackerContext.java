package tracking;

import app.time.Clock;

/** What the request tracker reports with: the clock, the signed-in driver and the driver's company. */
public final class TrackerContext {
    public final Clock clock;
    public final Object driver;
    public final Object companyId;
    public final Object company;

    public TrackerContext(Clock clock, Object driver, Object companyId, Object company) {
        this.clock = clock;
        this.driver = driver;
        this.companyId = companyId;
        this.company = company;
    }
}

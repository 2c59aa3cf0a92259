package headers;

import app.payment4.DependencyHolder;
import drivers.DriverClient;

/**
 * The headers requests are sent with, read from the source the repository was made over: the
 * user's dependency holder or the driver client.
 */
public final class HeaderRepository {
    public final Object source;

    public HeaderRepository(DependencyHolder user) {
        this.source = user;
    }

    public HeaderRepository(DriverClient driver) {
        this.source = driver;
    }
}

package app.filters;

import java.util.Objects;

import app.model.Destination;
import app.model.DestinationStatus;

/**
 * Keeps the status updates of one destination; mode tells the call site.
 */
public final class DestinationFilter implements p60.i_2<Object> {

    public final Destination destination;
    public final int mode;

    public DestinationFilter(Destination destination, int mode) {
        this.destination = destination;
        this.mode = mode;
    }

    @Override
    public boolean test(Object update) {
        return Objects.equals(((DestinationStatus) update).destination, destination);
    }
}

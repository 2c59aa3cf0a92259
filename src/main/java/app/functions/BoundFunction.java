package app.functions;

import app.components.ComponentHolder;
import app.driverdata.JobsAvailability;

/**
 * Maps each item of a main-screen stream to a source, bound to one object; kind picks which:
 * 18 gives the loaded statistics on the statistics holder's scheduler, 19 gives the bound stream
 * (the fresh heatmap points once the cached ones expired), 20 gives the jobs on the job
 * availability's scheduler.
 */
public final class BoundFunction implements p60.h_2 {
    public final Object bound;
    public final int kind;

    public BoundFunction(Object bound, int kind) {
        this.bound = bound;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 18:
                return m60.m.q(value).t((m60.s_2) ((ComponentHolder) bound).scheduler);
            case 19:
                return bound;
            case 20:
                return m60.m.q(value).t((m60.s_2) ((JobsAvailability) bound).scheduler);
            default:
                throw new IllegalStateException("Bound function kind " + kind + " maps nothing");
        }
    }
}

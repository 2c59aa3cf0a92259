package app.requests;

import app.api.HeatmapSnapshot;
import app.drivers.HeatmapService;

/**
 * Checks a server reply before its caller goes on with it; kind picks the request. 7: the heatmap
 * zone request, whose reply must be a heatmap snapshot (any other reply fails).
 */
public final class RequestMapper implements p60.h_2 {

    public final HeatmapService service;
    public final int kind;

    public RequestMapper(HeatmapService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object reply) {
        if (kind != 7) {
            throw new IllegalStateException("Unknown request kind " + kind);
        }
        if (reply instanceof HeatmapSnapshot) {
            return m60.t_2.f(reply);
        }
        return m60.t_2.from(io.reactivex.rxjava3.core.Single.error(new IllegalStateException("Unexpected heatmap reply: " + reply)));
    }
}

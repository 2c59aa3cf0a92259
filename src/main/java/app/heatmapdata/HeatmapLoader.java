package app.heatmapdata;

import app.heatmap.HeatmapState;

/**
 * Runs when a heatmap load ends, with points or with an error: it clears the loading flag. kind
 * tells the call site.
 */
public final class HeatmapLoader implements p60.a_2 {

    public final HeatmapState state;
    public final int kind;

    public HeatmapLoader(HeatmapState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((m70.b_2) state.loading).onNext(Boolean.FALSE);
    }
}

package topuprender;

import events.StringProvider;
import render.ScreenRenderer;

/** The renderer of the top-up amount page; its texts come from the string provider. */
public final class TopUpRenderer implements ScreenRenderer {
    public final StringProvider strings;

    public TopUpRenderer(StringProvider strings) {
        this.strings = strings;
    }
}

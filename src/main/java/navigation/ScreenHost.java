package navigation;

import injection.AppGraph;

/**
 * What a documents presenter runs in: the app graph its dependencies come from (graph.documents),
 * and the host's own menu.
 */
public abstract class ScreenHost {
    public final AppGraph graph;

    protected ScreenHost(AppGraph graph) {
        this.graph = graph;
    }

    /** Opens the host's menu (the registration page's menu button). */
    public abstract void openMenu();
}

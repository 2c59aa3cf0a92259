package screen;

import state.ScreenState;

/**
 * A screen whose steps are driven by the shared step callbacks (handlers.ForwardingHandler).
 */
public abstract class FlowScreen extends BaseScreen {

    protected FlowScreen(ScreenState state) {
        super(state);
    }
}

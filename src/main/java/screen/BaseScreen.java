package screen;

import app.model.Destination;
import history.BackStack;
import state.ScreenState;

/**
 * A screen that shows a flow of steps: state is what it shows, navigator() moves between its
 * steps.
 */
public abstract class BaseScreen {
    public final ScreenState state;

    protected BaseScreen(ScreenState state) {
        this.state = state;
    }

    public abstract Navigator navigator();

    /**
     * Moves through the flow: history is the steps gone through (null before the first), current
     * the step shown; close ends the flow.
     */
    public abstract static class Navigator {
        public BackStack history;
        public Destination current;

        public abstract void close();
    }
}

package context;

import app.navigation.ControllerContext;

/**
 * A child controller of a flow that works in its holder's context and reads its holder's state.
 */
public final class ContextController {
    public final ContextHolder holder;
    public final ControllerContext context;

    public ContextController(ContextHolder holder, ControllerContext context) {
        this.holder = holder;
        this.context = context;
    }
}

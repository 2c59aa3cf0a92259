package context;

import app.di.AppComponent;

/**
 * A child controller of a flow that works in its holder's context and reads its holder's state.
 */
public final class ContextController {
    public final ContextHolder holder;
    public final AppComponent context;

    public ContextController(ContextHolder holder, AppComponent context) {
        this.holder = holder;
        this.context = context;
    }
}

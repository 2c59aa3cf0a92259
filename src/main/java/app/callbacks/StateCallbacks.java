package app.callbacks;

import app.preorder.OrderState;

/**
 * Runs when the pre-order toggle request ends (kind 7), whether it succeeded or failed: the
 * finished request is forgotten, so progress no longer follows it.
 */
public final class StateCallbacks implements p60.a_2 {
    public final OrderState state;
    public final int kind;

    public StateCallbacks(OrderState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        state.toggleRequest = null;
    }
}

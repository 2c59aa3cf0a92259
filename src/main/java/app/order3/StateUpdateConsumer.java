package app.order3;

/**
 * Feeds a state holder: kind 1 the host's state changes, kind 2 the menu items that changed.
 */
public final class StateUpdateConsumer implements p60.f_2<Object> {
    public final state.StateHolder holder;
    public final int kind;

    public StateUpdateConsumer(state.StateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                holder.changeHostState(value);
                return;
            case 2:
                holder.update(value);
                return;
            default:
                throw new IllegalStateException("Unknown consumer kind " + kind);
        }
    }
}

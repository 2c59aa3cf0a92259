package flowcallbacks;

import flowbase.BaseFlow;

/**
 * Hands the outcome of a flow's step to the flow; kind tells which step (1 picking a card, 2
 * confirming a top-up).
 */
public final class FlowCallback implements p60.f_2<Object> {
    public final BaseFlow flow;
    public final int kind;

    public FlowCallback(BaseFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        flow.onResult(kind, result);
    }
}

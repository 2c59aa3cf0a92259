package hosts;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import flow.FlowController;

/**
 * A function bound to two values; kind 4 enters a step into a flow (first the flow's controller,
 * second the step): given the last step taken, it records the step in the controller's step store
 * unless it is that same step again, and gives the step.
 */
public final class PairedFunction implements p60.h_2<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object lastStep) {
        if (kind != 4) {
            throw new IllegalStateException("Unknown function kind " + kind);
        }
        List<Object> steps = (List<Object>) ((FlowController) first).stepStore;
        if (!Objects.equals(((Optional<Object>) lastStep).orElse(null), second)) {
            synchronized (steps) {
                steps.add(second);
            }
        }
        return second;
    }
}

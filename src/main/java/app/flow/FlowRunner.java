package app.flow;

import java.util.function.Supplier;

/**
 * Runs a step of a flow in its own screen: opens the supplied screen on top of owner and gives its
 * result, passed through onResult.
 */
public interface FlowRunner {

    m60.h_2 run(Object owner, Supplier screen, Object onResult);
}

package flowables;

/**
 * A completion already known when it is built (a ScalarCompletion) whose flow is made straight
 * from source, without wrapping the completion (FlowableFromSource).
 */
public class FuseableCompletable extends ScalarCompletion {
    public final Object source;

    public FuseableCompletable(Object source) {
        super(source);
        this.source = source;
    }
}

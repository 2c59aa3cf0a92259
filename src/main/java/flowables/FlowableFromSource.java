package flowables;

/**
 * The flow of a fuseable completion's source (a ScalarFlow): it gives the source and completes;
 * a null source gives nothing.
 */
public final class FlowableFromSource extends ScalarFlow {
    public FlowableFromSource(Object source) {
        super(source);
    }
}

package state;

/** The state a flow of steps runs on; key names the flow to its requests. */
public class FlowState {
    public final String key;

    public FlowState(String key) {
        this.key = key;
    }
}

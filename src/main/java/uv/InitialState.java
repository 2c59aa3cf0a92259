package uv;

/**
 * The state a flow starts from, before any of its steps has run: it carries nothing.
 */
public final class InitialState {
    @Override
    public String toString() {
        return "InitialState";
    }
}

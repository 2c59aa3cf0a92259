package screenstate;

/**
 * Whether the screen must be kept on: state.updates gets each new value (a Boolean).
 */
public final class KeepScreenOnState {
    public final State state = new State();

    /** The stream of the keep-screen-on values; the owner posts to it. */
    public static final class State {
        public final m70.b_2<Boolean> updates = m70.b_2.F(Boolean.FALSE);
    }
}

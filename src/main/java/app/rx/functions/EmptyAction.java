package app.rx.functions;

/** An action that does nothing (run); given where a stream's end needs no handling. */
public interface EmptyAction extends p60.a_2 {
}

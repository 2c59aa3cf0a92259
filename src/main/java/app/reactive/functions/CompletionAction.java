package app.reactive.functions;

/** An action with no argument and no result (p60.a_2, run) under the name some callers give it. */
public interface CompletionAction extends p60.a_2 {
}

package functions;

/** An action run when something has completed (run). */
public interface CompletionAction extends p60.a_2 {
}

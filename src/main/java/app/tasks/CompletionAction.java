package app.tasks;

/**
 * Runs once something (an animation, a change) has completed.
 */
public interface CompletionAction extends Runnable {
}

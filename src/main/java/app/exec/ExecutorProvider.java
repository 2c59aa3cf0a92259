package app.exec;

import java.util.concurrent.Executor;

/**
 * Executors handed to task callbacks.
 */
public final class ExecutorProvider {

    /**
     * Runs each command at once on the calling thread.
     */
    public static final Executor immediate = Runnable::run;

    private ExecutorProvider() {
    }
}

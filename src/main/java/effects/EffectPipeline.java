package effects;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs the GL work of a camera effect on its own thread. Work submitted after release, or that
 * the thread refuses, runs the failure action instead.
 */
public class EffectPipeline {
    public final Executor glExecutor;
    public volatile boolean released;

    public EffectPipeline(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    public final void submit(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(() -> {
                if (released) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}

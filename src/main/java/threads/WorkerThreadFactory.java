package threads;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the worker threads of the app's background executors, by kind. Kind 3: the thread that
 * cleans the released resources' reference queue (SharedState kind 11), run at background priority.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown thread kind " + kind);
        }
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
    }
}

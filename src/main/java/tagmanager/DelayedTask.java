/*
 * Runs postTask once after a delay, on a handler bound to the main looper that all instances
 * share. Each schedule call first resets scheduledAt and removes any pending post, so only the
 * latest schedule stays pending and a negative delay only cancels. The handler is created lazily
 * on first use.
 */
package tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.h0_2;
import app.tasks.TaskRunnable;
import time.Clock;

public final class DelayedTask {
    public final InitializableService owner;
    public final TaskRunnable postTask;
    public final int priority;
    public volatile long scheduledAt;
    public final ServiceClient environment;
    public static volatile h0_2 mainHandler;

    public DelayedTask(InitializableService owner, ServiceClient environment, int priority) {
        this.priority = priority;
        this.owner = owner;
        this.environment = environment;
        this.postTask = new TaskRunnable(this, 18);
    }

    public final void schedule(long delay) {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.postTask);
        if (delay >= 0) {
            ServiceClient client = this.environment;
            ((Clock) client.clock).getClass();
            this.scheduledAt = System.currentTimeMillis();
            // If posting fails, a warning with the delay is logged through the client's factory
            // after ServiceClient.checkInitialized. scheduledAt keeps the time already set.
            if (!getHandler().postDelayed(this.postTask, delay)) {
                DependencyFactory factory = (DependencyFactory) client.factory;
                ServiceClient.checkInitialized(factory);
                factory.logWarning(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {
        h0_2 handler;
        // The volatile static is read without a lock, then checked again under the class lock, so
        // only one handler is ever built.
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new h0_2(((Context) this.environment.context).getMainLooper(), 4, false);
                Looper.getMainLooper();
            }
            handler = mainHandler;
        }
        return handler;
    }
}

/*
 * Keeps one process-wide tracker whose background worker thread is woken at most once every 30
 * seconds. getInstance creates the instance under a shared lock and starts its worker once.
 * notifyIfIdle then signals through the monitor object and records the wake-up time in
 * lastActivity.
 */
package tagmanager;

import android.content.Context;
import db.ContainerHolder;
import app.misc.MultiHandler;
import app.tasks.TaskRunnable;

public final class SessionTracker {

    public static volatile SessionTracker instance;

    public static final Object lock = new Object();

    public final Context appContext;
    public final Thread worker;
    public volatile long lastActivity;
    public volatile boolean active = true;
    public volatile long lastPing;
    public volatile ContainerHolder tracker;

    public final Object monitor = new Object();

    public final MultiHandler idleTask = new MultiHandler(this, 12);

    public static SessionTracker getInstance(Context context) {
        Object lockObj;
        // The unlocked check skips the lock once an instance exists. The second check inside the
        // lock stops two racing callers from each creating and starting a worker.
        if (instance == null) {
            lockObj = lock;
            synchronized (lockObj) {
                if (instance == null) {
                    instance = new SessionTracker(context);
                    instance.worker.start();
                }
            }
        }
        return instance;
    }

    public SessionTracker(Context context) {
        super();
        if (context != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = null;
        }
        // Because lastActivity starts at construction time, notifyIfIdle sends no wake-up during
        // the first 30 seconds.
        lastActivity = System.currentTimeMillis();
        worker = new Thread(new TaskRunnable(this, 19));
    }

    // Wakes the worker thread if more than 30 seconds have passed since the last wake-up.
    public void notifyIfIdle() {
        Object lockObj;
        long diff = System.currentTimeMillis() - lastActivity;
        // With lastActivity at 0, a call at 45000 ms gives diff 45000 and notifies; a call at
        // exactly 30000 does not.
        if (diff > 30000L) {
            lockObj = monitor;
            synchronized (lockObj) {
                lockObj.notify();
            }
            lastActivity = System.currentTimeMillis();
        }
    }
}

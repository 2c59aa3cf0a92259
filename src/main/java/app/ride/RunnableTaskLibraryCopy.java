/*
 * Library code that R8 had merged into app.ride.RunnableTask, kept here as it was written.
 * kind24 is CameraX camera2's own scheduled camera reopen (Camera2CameraImpl's StateCallback
 * ScheduledReopen.run: after a camera error it reopens the camera while retries are allowed, else
 * closes it; androidx.lifecycle.j1_2 is that runnable's state). recreateActivity is the default
 * branch's body after its isFinishing check: androidx.core's ActivityRecreator.recreate, which
 * relaunches the activity through ActivityThread by reflection below API 28
 * (recreate.ActivityRestarter holds its cached reflection fields, recreate.RecreateCallbacks and
 * tasks.IndexedRunnable its lifecycle callbacks and posted runnables). CameraX and androidx.core on
 * the class path run their own copies; no app file creates a RunnableTask of kind 24, and the
 * default branch now calls the library's public ActivityCompat.recreate, which does the same.
 * Nothing in the app reaches this code. It stays out of the build for good and need not compile.
 */
package app.ride;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.j1_2;

import app.camera3.CameraReopenTask;

import checks.StateChecks;

import java.lang.reflect.Method;

import recreate.ActivityRestarter;
import recreate.RecreateCallbacks;

import tasks.IndexedRunnable;

/** A plain holder for the moved branches, with their original text. */
final class RunnableTaskLibraryCopy {

    final Object target;

    RunnableTaskLibraryCopy(Object target) {
        this.target = target;
    }

    /** Kind 24 of RunnableTask.run. */
    void kind24() {
            // Does nothing once b is set. Otherwise the camera state must be 7 or 8, and the
            // camera is reopened if a retry is allowed, or closed if not.
                j1_2 stateHolder = (j1_2) this.target;
                if (!stateHolder.b) {
                    StateChecks.checkState(null, ((CameraReopenTask) stateHolder.d).camera.state == 8 || ((CameraReopenTask) stateHolder.d).camera.state == 7);
                    if (((CameraReopenTask) stateHolder.d).isRetryAllowed()) {
                        ((CameraReopenTask) stateHolder.d).camera.openCamera(true);
                        return;
                    } else {
                        ((CameraReopenTask) stateHolder.d).camera.closeCamera(true);
                        return;
                    }
                }
                return;
    }

    /**
     * The original body of RunnableTask.run's default branch after its isFinishing check, which
     * stays in RunnableTask.
     */
    void recreateActivity(Activity activity) {
                Handler mainHandler = ActivityRestarter.mainHandler;
                Method method = ActivityRestarter.relaunchMethod;
                int i2 = Build.VERSION.SDK_INT;
                // From API 28, recreate() is used directly.
                if (i2 >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27, recreate() is the fallback when no relaunch method was found.
                if ((i2 == 26 || i2 == 27) && method == null) {
                    activity.recreate();
                    return;
                }
                if (ActivityRestarter.stopMethod == null && ActivityRestarter.legacyStopMethod == null) {
                    activity.recreate();
                    return;
                }
                // Below API 28 the activity is relaunched through the activity thread; any failure falls back to recreate()
                try {
                    Object token = ActivityRestarter.tokenField.get(activity);
                    if (token == null) {
                        activity.recreate();
                        return;
                    }
                    Object activityThread = ActivityRestarter.activityThreadField.get(activity);
                    if (activityThread == null) {
                        activity.recreate();
                        return;
                    }
                    Application application = activity.getApplication();
                    // Callbacks are registered before the relaunch, and the cleanup task is posted
                    // on both the success and the failure path.
                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(callbacks);
                    mainHandler.post(new IndexedRunnable(13, callbacks, token));
                    try {
                        boolean z = i2 == 26 || i2 == 27;
                        if (z) {
                            method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                        } else {
                            activity.recreate();
                        }
                        mainHandler.post(new IndexedRunnable(14, application, callbacks));
                        return;
                    } catch (Throwable th) {
                        mainHandler.post(new IndexedRunnable(14, application, callbacks));
                        throw th;
                    }
                } catch (Throwable th2) {
                    activity.recreate();
                    return;
                }
    }
}

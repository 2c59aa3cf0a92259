package components;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

/**
 * Work posted for an activity. It runs only if the activity still exists and is not finishing by
 * the time it is executed.
 */
public final class ActivityTask {
    public final WeakReference<Activity> activity;
    public final Consumer<Activity> action;

    public ActivityTask(Activity activity, Consumer<Activity> action) {
        this.activity = new WeakReference<>(activity);
        this.action = action;
    }

    public static void execute(ActivityTask task) {
        Activity activity = task.activity.get();
        if (activity != null && !activity.isFinishing()) {
            task.action.accept(activity);
        }
    }
}

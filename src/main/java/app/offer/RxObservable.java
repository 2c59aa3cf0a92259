package app.offer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Optional;

/**
 * The activity in front, as a stream: registered as the application's activity lifecycle
 * callbacks, it emits the activity when it resumes and an empty Optional when the one in front
 * pauses (the app went to the background). A new
 * subscriber gets the current state first. It also keeps the activities made and not yet
 * destroyed, a stopped one too (the navigator's stack holds only the started ones).
 */
public final class RxObservable extends m60.m implements Application.ActivityLifecycleCallbacks {
    public final m70.b_2<Optional<Activity>> foreground = m70.b_2.F(Optional.empty());
    public final java.util.List<Activity> alive = new java.util.ArrayList<>();

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        foreground.d(observer);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground.onNext(Optional.of(activity));
    }

    /** The activity in front leaving it; another one pausing behind it (a page finishing) changes nothing. */
    @Override
    public void onActivityPaused(Activity activity) {
        if (foreground.G().orElse(null) == activity) {
            foreground.onNext(Optional.empty());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        alive.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        alive.remove(activity);
    }
}

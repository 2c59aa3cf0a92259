/*
 * Tracks the current activity and starts controller screens. navigate starts an activity with a
 * controller_id extra and an optional custom transition when the activity stack is not empty.
 * Otherwise it queues a PendingNavigation. updateQueueState tells the presenter whether any
 * activity is on the stack.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.LinkedList;

import animation.EnterAnimation;
import app.screen.NavigationListener;

import app.anim.Transitions;

import app.state3.SharedState;

import messages.ConnectionMessage;

public abstract class ActivityController {

    public static final m70.b_2 relay = m70.b_2.E();

    public final LinkedList<PendingNavigation> queuedActions = new LinkedList<>();
    public final ArrayDeque<Activity> activityStack = new ArrayDeque<>();

    public NavigationListener presenter;
    public Activity activity;
    public SharedState router;
    /** The connection notice now shown, or null; an activity that binds later shows it too. */
    public ConnectionMessage currentMessage;

    public boolean resumed;

    public abstract void bindActivity(Activity activity);

    public final void updateQueueState() {
        if (presenter != null) {
            // True exactly when at least one activity is on the stack; with no presenter, nothing
            // is reported.
            var blockedState = !activityStack.isEmpty();
            presenter.setHasActivity(blockedState);
        }
    }

    public final void navigate(Class activityClass, int controllerId,
                               EnterAnimation transition) {
        // Starting uses the activity field, so it must be set whenever activityStack is non-empty.
        if (!activityStack.isEmpty()) {
            var localIntent = new Intent(activity, activityClass);
            localIntent.putExtra("controller_id", controllerId);
            activity.startActivity(localIntent);
            // DEFAULT_SYSTEM keeps the system's own animation; any other value overrides both
            // enter and exit animations.
            if (transition != EnterAnimation.DEFAULT_SYSTEM) {
                activity.overridePendingTransition(
                        Transitions.enterAnimation(transition),
                        Transitions.exitAnimation(transition)
                );
            }
            return;
        }
        // With an empty stack, the request is appended to the end of queuedActions, which keeps
        // requests in arrival order.
        queuedActions.add(new PendingNavigation(
                activityClass, controllerId, transition
        ));
    }

}

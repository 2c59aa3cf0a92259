package app.screen;

import android.app.Activity;
import android.view.WindowManager;

import animation.EnterAnimation;

import app.views.BaseModalActivity;

import com.lanviren.taxi.android.presentation.StateActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import driverpages.DriverPageNavigator;

import java.util.ArrayList;
import java.util.Optional;

import messages.ConnectionMessage;

import navigation.ActivityController;
import navigation.PendingNavigation;

/**
 * Opens the app's screens. Each screen activity is started with the id of the controller that
 * runs it; requests made while no activity is alive wait until one binds.
 */
public final class ActivityNavigator extends ActivityController implements DriverPageNavigator {

    /** Whether the bound activity keeps the screen on. */
    public boolean keepScreenOn;

    /**
     * Makes the activity the current one. A newly started activity joins the stack and is
     * published on the relay; then the queued requests are started from it.
     */
    @Override
    public void bindActivity(Activity activity) {
        boolean added = !activityStack.contains(activity);
        if (added) {
            activityStack.addLast(activity);
        }
        this.activity = activity;
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        updateQueueState();
        if (added) {
            relay.onNext(Optional.of(activity));
            // A connection notice shown before this activity came up is shown on it too.
            ConnectionMessage message = currentMessage;
            if (message != null && activity instanceof BaseModalActivity) {
                ((BaseModalActivity) activity).showNoInternetBar(message.title, message.message,
                        message.retryAction, message.dismissAction);
            }
        }
        ArrayList<PendingNavigation> pending = new ArrayList<>(queuedActions);
        queuedActions.clear();
        for (PendingNavigation request : pending) {
            navigate(request.activityClass, request.controllerId, request.transition);
        }
    }

    /** Opens the screen activity that the controller with this id runs. */
    public void startScreen(Class activityClass, int controllerId, EnterAnimation transition) {
        navigate(activityClass, controllerId, transition);
    }

    /** Opens the sign-in status page for the controller with this id. */
    public void openSignInStatus(int controllerId, EnterAnimation transition) {
        navigate(SignInStatusActivity.class, controllerId, transition);
    }

    @Override
    public void show(Class activityClass, int controllerId, EnterAnimation transition) {
        startScreen(activityClass, controllerId, transition);
    }

    @Override
    public void showSignInStatusPage(int controllerId, EnterAnimation transition) {
        openSignInStatus(controllerId, transition);
    }

    /** Opens a page drawn from its controller's state (StateActivity). */
    public void openStateScreenWithEnter(int controllerId, EnterAnimation transition) {
        navigate(StateActivity.class, controllerId, transition);
    }
}

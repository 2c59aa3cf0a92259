package driverpages;

import animation.EnterAnimation;

/**
 * Opens the driver app's pages. Each page activity is started for the controller with the given
 * id, which runs the page; app.screen.ActivityNavigator does this for the app.
 */
public interface DriverPageNavigator {
    /** Opens the page activity that the controller with this id runs. */
    void show(Class activityClass, int controllerId, EnterAnimation transition);

    /** Opens the sign-in status page for the controller with this id. */
    void showSignInStatusPage(int controllerId, EnterAnimation transition);
}

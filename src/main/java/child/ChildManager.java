package child;

import java.util.StringJoiner;

import animation.EnterAnimation;
import app.format.CardFormatter;
import driverpages.DriverPageNavigator;
import navigation.PendingNavigation;

/**
 * Opens the pages of the driver app's screens through their navigator, and logs each call it
 * makes. A page is opened for the controller with its id.
 */
public class ChildManager {
    public final CardFormatter logger;
    public final Pages pages;
    /** The animation pages open with unless a call gives another. */
    public EnterAnimation defaultEnterAnimation = EnterAnimation.RIGHT_TO_LEFT;

    public ChildManager(CardFormatter logger, DriverPageNavigator navigator) {
        this.logger = logger;
        this.pages = new Pages(navigator);
    }

    /** A call as it is logged: "Owner.method(arg1, arg2)". */
    public static String describeCall(String owner, String method, Object[] args) {
        StringJoiner joined = new StringJoiner(", ", owner + "." + method + "(", ")");
        for (Object arg : args) {
            joined.add(String.valueOf(arg));
        }
        return joined.toString();
    }

    /** Opens the page a request targets: a navigation to a page activity. */
    public void open(Object target) {
        PendingNavigation page = (PendingNavigation) target;
        pages.navigator.show(page.activityClass, page.controllerId, page.transition);
    }

    /** The pages of the app, reached through the navigator. */
    public static final class Pages {
        public final DriverPageNavigator navigator;

        public Pages(DriverPageNavigator navigator) {
            this.navigator = navigator;
        }
    }
}

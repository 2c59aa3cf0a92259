/*
 * Immutable record that ActivityController.navigate queues when its activity stack is empty:
 * target class, controller id and enter animation.
 */
package navigation;

import animation.EnterAnimation;

public final class PendingNavigation {

    public final Class activityClass;
    public final int controllerId;
    public final EnterAnimation transition;

    public PendingNavigation(Class activityClass, int controllerId,
                             EnterAnimation transition) {
        this.activityClass = activityClass;
        this.controllerId = controllerId;
        this.transition = transition;
    }

}

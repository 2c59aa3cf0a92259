/*
 * Callback for a RadiusSettingsFragment whose lifecycleKey selects the reaction: key 0 takes a new
 * working radius, key 1 enables or disables increasing it, and any other key does the same for
 * decreasing.
 */
package app.order3;

import app.map.WorkingRadius;
import app.ui.events.RadiusEvent;

public final class RadiusConsumer implements p60.f_2 {
    public final RadiusSettingsFragment owner;
    public final int lifecycleKey;

    public RadiusConsumer(RadiusSettingsFragment owner, int lifecycleKey) {
        this.lifecycleKey = lifecycleKey;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (lifecycleKey) {
            case 0:
                Long value = (Long) o;
                WorkingRadius workingRadius = owner.workingRadius;
                // The radius is stored on the owner's WorkingRadius, which is refreshed and
                // updated before the view is told the value.
                workingRadius.radius = value;
                workingRadius.refresh();
                workingRadius.update(true, true);
                owner.postValue(RadiusEvent.UPDATE_WORKING_RADIUS_VALUE, value);
                break;
            case 1:
                owner.postValue(RadiusEvent.ENABLE_WORKING_RADIUS_INCREASING, (Boolean) o);
                break;
            default:
                owner.postValue(RadiusEvent.ENABLE_WORKING_RADIUS_DECREASING, (Boolean) o);
                break;
        }
    }
}

/*
 * Filters stream items by the owning presenter's pushEnabled flag, read each time an item arrives;
 * the item is only cast and otherwise ignored.
 */
package app.preferences;

import functions.ObjectPredicate;

import app.rx.SharedInstance;

public final class BooleanFlagPredicate implements ObjectPredicate {
    public final int mode;
    public final SettingsPresenter owner;

    public BooleanFlagPredicate(SettingsPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean test(Object o) {
        SharedInstance event = (SharedInstance)o;
        // Mode 0 passes items while push is on and any other mode while it is off, so modes 0 and
        // 1 are complements.
        if (this.mode != 0) {
            return !this.owner.pushEnabled;
        }
        return this.owner.pushEnabled;
    }
}

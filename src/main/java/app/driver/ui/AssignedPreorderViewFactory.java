/*
 * Builds a new view binder for the assigned preorder screen on each invoke call, tied to one view
 * id in the activity and picked by the type fixed at construction. Nothing is cached, so every
 * call creates another binder.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

import app.binders.AddressState;
import binders.DateBinder;
import binders.IconButtonBinder;

public final class AssignedPreorderViewFactory implements Function0 {
    /**
     * 0 gives the left toolbar icon, 1 the right toolbar icon and 2 the additional info text; any
     * other value, negatives included, falls through to the date binder.
     */
    public final int type;
    public final DriverAssignedPreorderActivity activity;

    public AssignedPreorderViewFactory(DriverAssignedPreorderActivity driverAssignedPreorderActivity, int i) {
        this.type = i;
        this.activity = driverAssignedPreorderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        DriverAssignedPreorderActivity driverAssignedPreorderActivity = this.activity;
        switch (i) {
            case 0:
                return new IconButtonBinder(driverAssignedPreorderActivity, R.id.offer_toolbar_left_icon);
            case 1:
                return new IconButtonBinder(driverAssignedPreorderActivity, R.id.offer_toolbar_right_icon);
            case 2:
                return new AddressState(driverAssignedPreorderActivity, R.id.offer_additional_info_text);
            default:
                return new DateBinder(driverAssignedPreorderActivity, R.id.offer_date, null, 12);
        }
    }
}

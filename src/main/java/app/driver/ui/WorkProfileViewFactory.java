/*
 * Creates the work profile screen's binders by kind: the title text, the profile image and its
 * edit button, and CardListState fields for the name and, as the default, the license.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class WorkProfileViewFactory implements Function0 {

    public final int kind;
    public final DriverWorkProfileActivity owner;

    public WorkProfileViewFactory(DriverWorkProfileActivity driverWorkProfileActivity, int i) {
        this.kind = i;
        this.owner = driverWorkProfileActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DriverWorkProfileActivity driverWorkProfileActivity = this.owner;
        // Only kinds 0 to 3 are matched exactly; 4 and any other value bind the license field, so
        // a new field needs its own case placed before the default.
        switch (i) {
            case 0:
                return new app.binders.AddressState(driverWorkProfileActivity, R.id.work_profile_title);
            case 1:
                return new binders.IconButtonBinder(driverWorkProfileActivity, R.id.work_profile_image);
            case 2:
                return new app.binders.ButtonBinder(driverWorkProfileActivity, R.id.work_profile_edit_image);
            case 3:
                return new app.binding.CardListState(driverWorkProfileActivity, R.id.work_profile_name);
            default:
                return new app.binding.CardListState(driverWorkProfileActivity, R.id.work_profile_license);
        }
    }
}

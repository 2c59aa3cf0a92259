/*
 * Supplies the view binders for the stripe info screen on demand. Each instance is created with a
 * kind and, when invoked, builds the binder for that kind on the owning activity. Kinds 0 to 2
 * build AddressState binders for the page title, main text and secondary text, kind 3 builds the
 * main-button ButtonBinder, and every other kind builds the secondary-button one.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class DriverStripeInfoFactory implements Function0 {

    public final int kind;
    public final DriverStripeInfoActivity owner;

    public DriverStripeInfoFactory(DriverStripeInfoActivity driverStripeInfoActivity, int i) {
        this.kind = i;
        this.owner = driverStripeInfoActivity;
    }

    @Override
    public final Object invoke() {
        // Each invoke constructs a new binder, so caching a single instance per view is left to
        // the caller.
        switch (this.kind) {
            case 0:
                DriverStripeInfoActivity driverStripeInfoActivity = this.owner;
                return new app.binders.AddressState(driverStripeInfoActivity, R.id.driver_stripe_info_page_title);
            case 1:
                DriverStripeInfoActivity driverStripeInfoActivity2 = this.owner;
                return new app.binders.AddressState(driverStripeInfoActivity2, R.id.driver_stripe_info_main_text);
            case 2:
                DriverStripeInfoActivity driverStripeInfoActivity3 = this.owner;
                return new app.binders.AddressState(driverStripeInfoActivity3, R.id.driver_stripe_info_secondary_text);
            case 3:
                DriverStripeInfoActivity driverStripeInfoActivity4 = this.owner;
                return new app.binders.ButtonBinder(driverStripeInfoActivity4, R.id.driver_stripe_info_main_button);
            default:
                DriverStripeInfoActivity driverStripeInfoActivity5 = this.owner;
                // The default branch catches kind 4 and any value not listed above, so an
                // unexpected kind still returns the secondary button binder.
                return new app.binders.ButtonBinder(driverStripeInfoActivity5, R.id.driver_stripe_info_secondary_button);
        }
    }
}

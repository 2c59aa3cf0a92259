/*
 * Creates the binders for the instant offer screen on demand, one per kind from 0 to 8, with any
 * other kind falling through to the operator-assigned header. It mixes AddressState, PriceState,
 * ButtonBinder, IconButtonBinder, LabeledContainerState and ScreenState, each tied to a view id on
 * the owning activity except ScreenState, which takes the activity alone.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class InstantOfferViewFactory implements Function0 {

    public final int kind;
    public final DriverInstantOfferActivity owner;

    public InstantOfferViewFactory(DriverInstantOfferActivity driverInstantOfferActivity, int i) {
        this.kind = i;
        this.owner = driverInstantOfferActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DriverInstantOfferActivity driverInstantOfferActivity = this.owner;
        switch (i) {
            case 0:
                // The arrival-time view is bound as a ButtonBinder, while the arrival distance
                // next to it uses AddressState.
                return new app.binders.ButtonBinder(driverInstantOfferActivity, R.id.offer_estimation_arrival_time);
            case 1:
                return new app.binders.AddressState(driverInstantOfferActivity, R.id.offer_estimation_arrival_distance);
            case 2:
                // Binds the multiplier text together with its icon view id, so one binder covers
                // both views.
                return new binders.LabeledContainerState(driverInstantOfferActivity, R.id.offer_price_multiplier, R.id.offer_price_multiplier_icon, 8);
            case 3:
                return new app.binders.AddressState(driverInstantOfferActivity, R.id.offer_additional_info_text);
            case 4:
                // ScreenState is given only the activity and no view id.
                return new binders.ScreenState(driverInstantOfferActivity);
            case 5:
                return new app.binders.PriceState(driverInstantOfferActivity, R.id.price_multiplier_container);
            case 6:
                return new app.binders.PriceState(driverInstantOfferActivity, R.id.offer_bonus_for_driver_container);
            case 7:
                return new binders.IconButtonBinder(driverInstantOfferActivity, R.id.go_offline);
            case 8:
                return new app.binders.AddressState(driverInstantOfferActivity, R.id.drive_me_home_header);
            // Any kind other than 0 to 8 binds the assigned-by-operator header.
            default:
                return new app.binders.AddressState(driverInstantOfferActivity, R.id.assigned_by_operator_header);
        }
    }
}

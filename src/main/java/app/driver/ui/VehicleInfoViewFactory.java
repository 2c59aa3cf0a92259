/*
 * Builds the binders for the vehicle info screen by kind, from 0 to 10, with every other kind
 * going to the number plate. The label, passenger number, model, colour, year and plate fields use
 * CardListState; the image uses IconButtonBinder, alongside a ButtonBinder for its edit control
 * and an AddressState for its description; kind 4 wraps the activity in a VehicleOptionsHolder.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class VehicleInfoViewFactory implements Function0 {

    public final int kind;
    public final DriverVehicleInfoActivity owner;

    public VehicleInfoViewFactory(DriverVehicleInfoActivity driverVehicleInfoActivity, int i) {
        this.kind = i;
        this.owner = driverVehicleInfoActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DriverVehicleInfoActivity driverVehicleInfoActivity = this.owner;
        switch (i) {
            case 0:
                return new app.binders.AddressState(driverVehicleInfoActivity, R.id.vehicle_info_title);
            case 1:
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_label);
            case 2:
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_passenger_number);
            case 3:
                return new app.binders.ButtonBinder(driverVehicleInfoActivity, R.id.vehicle_info_help);
            case 4:
                // The activity is passed as both constructor arguments of VehicleOptionsHolder.
                return new VehicleOptionsHolder(driverVehicleInfoActivity, driverVehicleInfoActivity);
            case 5:
                // The vehicle image is bound as an IconButtonBinder, while its edit control at
                // kind 6 is a plain ButtonBinder.
                return new binders.IconButtonBinder(driverVehicleInfoActivity, R.id.vehicle_info_image);
            case 6:
                return new app.binders.ButtonBinder(driverVehicleInfoActivity, R.id.vehicle_info_edit_image);
            case 7:
                return new app.binders.AddressState(driverVehicleInfoActivity, R.id.vehicle_info_image_description);
            case 8:
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_model);
            case 9:
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_color);
            case 10:
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_year);
            default:
                // Any kind above 10 or below 0 binds the number plate field.
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_number_plate);
        }
    }
}

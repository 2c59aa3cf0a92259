package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

/**
 * Supplies binders for the vehicle info screen, one per kind, building a new one on each invoke.
 */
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
        // Kinds 0 to 10 map to the title, label, passenger number, help button, options holder,
        // image, edit-image button, image description, model, color and year. Any other value
        // binds the number plate.
        switch (i) {
            case 0:
                int i2 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binders.AddressState(driverVehicleInfoActivity, R.id.vehicle_info_title);
            case 1:
                int i3 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_label);
            case 2:
                int i4 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_passenger_number);
            case 3:
                int i5 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binders.ButtonBinder(driverVehicleInfoActivity, R.id.vehicle_info_help);
            case 4:
                int i6 = DriverVehicleInfoActivity.defaultIndex;
                // The activity is passed twice, filling both parameters of VehicleOptionsHolder.
                return new VehicleOptionsHolder(driverVehicleInfoActivity, driverVehicleInfoActivity);
            case 5:
                int i7 = DriverVehicleInfoActivity.defaultIndex;
                return new binders.IconButtonBinder(driverVehicleInfoActivity, R.id.vehicle_info_image);
            case 6:
                int i8 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binders.ButtonBinder(driverVehicleInfoActivity, R.id.vehicle_info_edit_image);
            case 7:
                int i9 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binders.AddressState(driverVehicleInfoActivity, R.id.vehicle_info_image_description);
            case 8:
                int i10 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_model);
            case 9:
                int i11 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_color);
            case 10:
                int i12 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_year);
            default:
                int i13 = DriverVehicleInfoActivity.defaultIndex;
                return new app.binding.CardListState(driverVehicleInfoActivity, R.id.vehicle_info_number_plate);
        }
    }
}

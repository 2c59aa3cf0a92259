package app.vehicleinfo;

import app.driver.flow.ScreenPresenter;

import ui.ValueProperty;

import vk.ViewBinder;

public final class VehicleInfoState extends ScreenPresenter
{
    public final ValueProperty listing;
    /** The short notices over the page, shown a given time (VehicleInfoPresenter action 1). */
    public final app.payment.screens.TimedNotice scheduler =
        new app.payment.screens.TimedNotice(this, page -> ((android.app.Activity) page).findViewById(android.R.id.content));

    public VehicleInfoState( VehicleInfoPresenter state )
    {
        super(state);
        ViewBinder binder = new ViewBinder(18);
        // The listing starts empty (null) until a value is pushed into it.
        this.listing = new ValueProperty(this, null, binder);
    }
}

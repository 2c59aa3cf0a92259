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

    /** The toolbar's left icon (the channel settings page shows a left arrow there). */
    public final ValueProperty navigationIcon = new ValueProperty(this, null, (page, icon) -> {
        android.view.View left = ((android.app.Activity) page).findViewById(express.libya.driver.R.id.toolbar_icon_left);
        if (icon != null && left instanceof android.widget.ImageView) {
            ((android.widget.ImageView) left).setImageResource(((app.graphics.Icon) icon).drawable);
        }
    });

    public VehicleInfoState( VehicleInfoPresenter state )
    {
        super(state);
        ViewBinder binder = new ViewBinder(18);
        // The listing starts empty (null) until a value is pushed into it.
        this.listing = new ValueProperty(this, null, binder);
    }
}

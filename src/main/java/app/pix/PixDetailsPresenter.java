package app.pix;

import app.bus.Event;
import app.bus.TypedEvent;
import app.di.AppComponent;
import app.driver.flow.BaseController;
import app.event.PersonalDataEvent;
import app.model.Destination;
import app.screen.PresenterScreen;
import app.signup.FormPresenter;
import app.ui.taxi.DriverSheetFragment;
import express.libya.driver.R;

/**
 * The presenter of the Pix details page (PixDetailsActivity), which a Pix top-up opens while the
 * destination has no Pix account yet (PageSupplier mode 0). Its form is FormPresenter kind 1 (the
 * page's phone, key type and value, full name and e-mail); the driver's entries are kept here.
 * guess: the request that sends them is not in the tree, so continuing sends nothing yet.
 */
public final class PixDetailsPresenter extends PresenterScreen {
    /** The top-up's destination the Pix account is for. */
    public final Destination destination;
    public String nationalNumber;
    public Object keyType;
    public String keyValue;
    public String fullName;
    public String email;

    public PixDetailsPresenter(AppComponent component, Destination destination) {
        super(component);
        this.destination = destination;
    }

    @Override
    public BaseController createChildController() {
        FormPresenter form = new FormPresenter(getScreenContext());
        // guess: the form sets no caption for its continue; it shows the page's own ("Continue").
        ((DriverSheetFragment) form.presenter).pickupSheet.setValue(getRootContext().getString(R.string.General_Button_Continue));
        return form;
    }

    @Override
    public void onViewEvent(Event viewEvent) {
        TypedEvent event = (TypedEvent) viewEvent;
        switch ((PersonalDataEvent) event.type) {
            case EXIT:
                close();
                return;
            case NATIONAL_NUMBER_CHANGED:
                this.nationalNumber = (String) event.payload;
                return;
            case DNI_TYPE_CHANGED:
                this.keyType = event.payload;
                return;
            case DNI_VALUE_CHANGED:
                this.keyValue = (String) event.payload;
                return;
            case FULL_NAME_CHANGED:
                this.fullName = (String) event.payload;
                return;
            case EMAIL_CHANGED:
                this.email = (String) event.payload;
                return;
            default:
                logEvent(true, "unhandled", event.type);
        }
    }
}

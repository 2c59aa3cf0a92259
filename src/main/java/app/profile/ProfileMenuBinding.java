package app.profile;

import app.options.EnumValueEvent;
import com.lanviren.taxi.android.presentation.view.DriverProfileActivity;

/**
 * The model of the profile hub's page: bound to it, each of the page's four buttons goes to the
 * hosting presenter as an EnumValueEvent with its ProfileMenuItem.
 */
public final class ProfileMenuBinding extends ui.Presenter {

    public ProfileMenuBinding(ui.AttachHost controller) {
        super(controller);
    }

    @Override
    public void onBind(Object view) {
        super.onBind(view);
        DriverProfileActivity page = (DriverProfileActivity) view;
        page.profileInfoButton.setOnClick(() -> send(ProfileMenuItem.INFO));
        page.carButton.setOnClick(() -> send(ProfileMenuItem.CAR));
        page.workProfileButton.setOnClick(() -> send(ProfileMenuItem.WORK_PROFILE));
        page.documentsButton.setOnClick(() -> send(ProfileMenuItem.DOCUMENTS));
    }

    private void send(ProfileMenuItem item) {
        ((ui.ViewEventSink) controller).sendViewEvent(new EnumValueEvent(item));
    }
}

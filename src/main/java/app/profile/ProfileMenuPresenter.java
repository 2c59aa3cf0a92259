package app.profile;

import animation.EnterAnimation;
import app.order3.AccountEditPresenter;
import app.order3.UserInfoPresenter;
import app.bus.Event;
import app.di.AppComponent;
import app.launcher.ScreenLauncher;
import app.options.EnumValueEvent;
import app.screen.PresenterScreen;
import model.UserProfile;

/**
 * The profile hub (SideMenuItem.PROFILE, ScreenFactory 9): its page (DriverProfileActivity) shows a
 * button for each of the driver's profile pages. Personal information opens the user info page
 * (UserInfoPresenter), where the driver's details are edited and sent to the server; work profile
 * opens the work profile page (AccountEditPresenter), whose name, licence and photo go to the server
 * as the driver's profile. The car and documents pages are not joined yet: their buttons open nothing.
 */
public final class ProfileMenuPresenter extends PresenterScreen {

    public ProfileMenuPresenter(AppComponent component) {
        super(component);
    }

    /** The page's controller: the hub's buttons (app.session.ScreenPresenter kind 23). */
    @Override
    public ui.ScreenView getFlowController() {
        return new app.session.ScreenPresenter(component.graph.core.dispatcher(), 23);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof EnumValueEvent && ((EnumValueEvent) event).value == ProfileMenuItem.INFO) {
            // As the registration opens it, with the back button and the e-mail field.
            ScreenLauncher launcher = (ScreenLauncher) component.graph.screens.screenContext().launcher;
            m60.h_2 opened = launcher.open(this, () -> new UserInfoPresenter(component, new UserProfile(), true, true, false, EnterAnimation.RIGHT_TO_LEFT, false), null);
            disposables.d(new n60.c_2[]{opened.o(r60.f_2.d, r60.f_2.f, r60.f_2.c)});
            return;
        }
        if (event instanceof EnumValueEvent && ((EnumValueEvent) event).value == ProfileMenuItem.WORK_PROFILE) {
            // The work profile page (DriverWorkProfileActivity), editable: its name, licence and photo.
            ScreenLauncher launcher = (ScreenLauncher) component.graph.screens.screenContext().launcher;
            m60.h_2 opened = launcher.open(this, () -> new AccountEditPresenter(component, true), null);
            disposables.d(new n60.c_2[]{opened.o(r60.f_2.d, r60.f_2.f, r60.f_2.c)});
            return;
        }
        super.onEvent(event);
    }
}

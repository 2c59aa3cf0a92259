package app.scope;

import account.AuthService;
import app.profile.ProfileRepository;

/**
 * What lives as long as the signed-in driver: the repository of the driver's profile and the
 * authorization the profile forms reach the driver's session through. The app fills it when the
 * driver signs in.
 */
public final class UserScope {
    public ProfileRepository profileRepository;
    public AuthService authService;
    /** The screens' part of the scope: the context the profile forms' page controllers are made in. */
    public Ui ui;

    public interface Ui {
        xk.ScreenContext messageBus();
    }

    /** The authorization the profile forms are built with. */
    public AuthService profileComponent() {
        return authService;
    }
}

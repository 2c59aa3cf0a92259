package screens;

import tasks.Task;

/** Where a screen's controller sends the user next. */
public interface Navigator {
    /** Goes on from this screen, the way the start goes. */
    void proceed();

    /** Starts the sign-in over. */
    void restartSignIn();

    /** Signs in again with the account held. */
    void relogin();

    void openRegistration();

    /** Logs the account out; the task ends when it is done, null when there is nothing to do. */
    Task logoutAccount();

    /** Switches to another profile of the account; null when there is nothing to do. */
    Task switchProfile();
}

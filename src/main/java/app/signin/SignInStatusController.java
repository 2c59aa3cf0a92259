/*
 * Drives the sign-in status page: it turns each connection state into a title, a message, a
 * progress flag, a list of buttons and an optional "update available" switch, then reacts to the
 * view's events. applyConnectionState is the entry point for state changes; it records the state
 * and the flags that onViewEvent and the helper callback and supplier read later. Button clicks
 * lead to navigation, to a logout or switch-profile task, or to an update or download request.
 * Before each forward move, direction is set to RIGHT_TO_LEFT, and getEnterAnimation reports it.
 * onDestroy unregisters the listener and releases the loader.
 */
package app.signin;

import actions.ControllerAction;

import animation.EnterAnimation;

import connection.ConnectionListener;

import app.driver.flow.BaseController;

import app.di.AppComponent;

import com.lanviren.taxi.driver.DriverApp;

import dialogs.Dialog;

import app.bus.TypedEvent;
import app.bus.Event;

import query.filter.BinaryFactory;

import app.signup.FormPresenter;

import defaults.DefaultHandlers;

import i18n.LocalizedTexts;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lambdas.IndexedFunction;

import model.MigrationState;

import app.order3.OrderTimeObserver;

import operators.DeferredSource;
import operators.TaskOperator;

import app.payment3.Rx;

import screens.Navigator;
import app.screen.PresenterScreen;

import sources.ChallengeStateFactory;

import app.session3.ConnectionState;

import tasks.Task;

import app.event.EnumObjectEvent11;
import app.event.StartupEvent;

import util.StringUtils;

import app.update.UpdateTexts;
import app.update.UpdateScreenCommand;

public final class SignInStatusController extends PresenterScreen {
    /**
     * The app the page runs in: its connection state, dialog, preferences and session. Declared
     * here, not in PresenterScreen: a field named app there would hide the app.* packages from
     * every other presenter's code.
     */
    public final DriverApp app = DriverApp.from(this.component.appModule.context);
    /**
     * Completed once the connection reaches Connected, and released in onDestroy.
     */
    public final OrderTimeObserver connectionStatusLoader;
    /**
     * Registered only while the reconnect state is shown, and removed again on Connected or
     * destroy.
     */
    public final ConnectionListener connectionListener = new ConnectionListener(this, 3);
    /**
     * Last non-Connected state applied. The logout button reads it to pick between switching
     * profile and logging out, and the failure cases read its reason.
     */
    public ConnectionState connectionState;

    /**
     * Set once a logout or switch-profile task starts and not cleared in this class, so later
     * clicks on that button do nothing.
     */
    public boolean logoutInProgress;

    /**
     * True only while the download-required state is shown; it makes the update and download
     * buttons request the download instead of an update.
     */
    public boolean downloadPending;
    /**
     * Inverse of whether the update switch is shown. For example, in the update-available state
     * with the switch not opted out, it becomes false and the supplier asks for a RECOMMENDED
     * update; in every other state it is true, giving REQUIRED.
     */
    public boolean updateRequired;
    /**
     * True only when the current buttons include SKIP, which only the update-available state
     * offers; it gates skipping from the startup event and after an update.
     */
    public boolean skipAllowed;

    /**
     * Read once at construction, so toggling the switch later does not change it for this page.
     */
    public final boolean doNotShowUpdateAgain;
    public final Navigator navigator;
    /**
     * Passed to the update manager and service client when an update or download is requested.
     */
    public String accountName;
    public EnterAnimation direction = EnterAnimation.LEFT_TO_RIGHT;

    public SignInStatusController(AppComponent appComponent, Navigator navigator) {
        // The app field initialiser reads this.component, and field initialisers run right after
        // this call. Only then can the lines below use app.
        super(appComponent);
        this.binaryFactory = new BinaryFactory(20);
        this.navigator = navigator;
        this.connectionStatusLoader = new OrderTimeObserver(this, this.app.executor());
        // parseBoolean yields false for a missing value or anything but "true" (case-insensitive),
        // so the switch is shown by default.
        this.doNotShowUpdateAgain = Boolean.parseBoolean(this.app.preferences.getString("app_update_available_do_not_show_more"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing here stops the app from calling back into a destroyed page if it was in the
        // reconnect state.
        this.app.removeConnectionListener(this.connectionListener);
        if (this.connectionStatusLoader != null) {
            this.connectionStatusLoader.release();
        }
    }

    /**
     * Connected ends the page: the listener is dropped and the loader completed, and
     * connectionState and the view are left unchanged. Any other non-null state is stored and
     * rendered; null is stored but renders nothing. States that no case handles send null texts,
     * no progress and a null button list.
     */
    public final void applyConnectionState(ConnectionState connectionState2) {
        if (connectionState2 == ConnectionState.Connected) {
            this.app.removeConnectionListener(this.connectionListener);
            this.connectionStatusLoader.complete(null, null);
            return;
        }
        this.connectionState = connectionState2;
        if (connectionState2 != null) {
            LocalizedTexts texts = this.rideState.texts();
            // Cleared before the switch so that only the download case can leave it set.
            this.downloadPending = false;
            String title = null;
            String message = null;
            List<SignInAction> list = null;
            boolean showProgress = false;
            boolean showUpdateSwitch = false;
            switch (this.connectionState.ordinal()) {
                case 1:
                    title = texts.signInProgressText();
                    showProgress = true;
                    break;
                case 2:
                    // Unless the migration state has ordinal 5, this is a retryable profile error.
                    // Otherwise it shows the migrated-profile message with only the logout or
                    // switch button, and asks the view for the product image.
                    if (this.app.session.migrationState.ordinal() != 5) {
                        title = texts.errorTitle();
                        message = texts.profileErrorMessage();
                        list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, SignInAction.TRY_AGAIN});
                        break;
                    } else {
                        message = texts.migratedProfileMessage();
                        list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE});
                        notifyView(UpdateScreenCommand.SHOW_PROD_IMAGE);
                        break;
                    }
                case 3:
                    title = texts.errorTitle();
                    message = texts.accountErrorMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE});
                    break;
                case 4:
                    title = texts.updateRequiredTitle();
                    message = texts.updateRequiredMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.APP_UPDATE});
                    break;
                case 5:
                    title = texts.connectionErrorTitle();
                    message = texts.connectionErrorMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.TRY_AGAIN});
                    break;
                case 6:
                    title = texts.updateAvailableTitle();
                    message = texts.updateAvailableMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.SKIP, SignInAction.APP_UPDATE});
                    // Offered only if the user has not already chosen "do not show more".
                    showUpdateSwitch = !this.doNotShowUpdateAgain;
                    break;
                case 9:
                    title = texts.errorTitle();
                    message = texts.unrecoverableErrorMessage();
                    // An empty list shows no buttons at all, leaving the user with no action on
                    // this screen.
                    list = Collections.EMPTY_LIST;
                    break;
                case 10:
                    title = texts.errorTitle();
                    message = texts.retryErrorMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, SignInAction.TRY_AGAIN});
                    break;
                case 11:
                    title = texts.loginRequiredTitle();
                    message = texts.loginRequiredMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGIN});
                    break;
                case 12:
                    title = texts.logoutRequiredTitle();
                    message = texts.logoutRequiredMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE});
                    break;
                case 13:
                    title = texts.errorTitle();
                    message = texts.loginErrorMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGIN});
                    break;
                case 14:
                    title = texts.downloadRequiredTitle();
                    message = texts.downloadRequiredMessage();
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, SignInAction.DOWNLOAD});
                    this.downloadPending = true;
                    break;
                case 15:
                case 16:
                    title = texts.loadingText();
                    showProgress = true;
                    break;
                case 17: {
                    title = texts.signInFailedTitle();
                    message = texts.signInFailedMessage();
                    String reason = this.connectionState.reason;
                    if (reason != null) {
                        // The reason goes after a blank line; for example, message "Failed" with
                        // reason "timeout" becomes "Failed\r\n\r\nTrace: timeout".
                        message = StringUtils.concat(message, "\r\n\r\nTrace: ", reason);
                    }
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, SignInAction.RELOGIN});
                    break;
                }
                case 18: {
                    title = texts.reloginRequiredTitle();
                    message = texts.reloginRequiredMessage();
                    String reason = this.connectionState.reason;
                    if (reason != null) {
                        message = StringUtils.concat(message, "\r\n\r\nTrace: ", reason);
                    }
                    list = Arrays.asList(new SignInAction[]{SignInAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, SignInAction.RELOGIN});
                    break;
                }
                case 19:
                case 22:
                    title = texts.waitingText();
                    showProgress = true;
                    break;
                case 20:
                    title = texts.reconnectTitle();
                    // The listener is added only in this state, so the app can report reconnection
                    // while the reconnect button is shown.
                    this.app.addConnectionListener(this.connectionListener);
                    list = Arrays.asList(new SignInAction[]{SignInAction.RECONNECT_NOW});
                    break;
                default:
                    break;
            }
            this.skipAllowed = list != null && list.contains(SignInAction.SKIP);
            // Computed for every rendered state, so a state without the switch always sets
            // updateRequired back to true.
            this.updateRequired = !showUpdateSwitch;
            // The texts, progress, buttons and switch are sent as four separate view commands,
            // each on every render, so values from a previous state are overwritten.
            updateView(UpdateScreenCommand.SET_TEXTS, new UpdateTexts(1, title, message));
            updateView(UpdateScreenCommand.SHOW_PROGRESS, showProgress);
            updateView(UpdateScreenCommand.SHOW_OPERATIONS, list);
            updateView(UpdateScreenCommand.SHOW_UPDATE_AVAILABLE_SWITCH, showUpdateSwitch);
        }
    }

    @Override
    public final void onViewEvent(Event viewEvent) {
        // The view sends only typed startup events here; any other event type fails this cast with
        // ClassCastException.
        TypedEvent event = (EnumObjectEvent11) viewEvent;
        StartupEvent startupEvent = (StartupEvent) event.type;
        Object obj = event.payload;
        int ordinal = startupEvent.ordinal();
        // Startup event ordinal 0 is a skip request, ordinal 1 a button click carrying a
        // SignInAction, and ordinal 2 the update switch carrying a Boolean; other ordinals are
        // ignored.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // The switch value is stored inverted as the "do not show more" preference.
                    boolean booleanValue = (Boolean) obj;
                    // Only the stored preference changes; doNotShowUpdateAgain keeps its value
                    // until a new controller reads it.
                    this.app.preferences.putString("app_update_available_do_not_show_more", String.valueOf(!booleanValue));
                    return;
                }
                return;
            }
            SignInAction signInAction = (SignInAction) obj;
            logEvent(true, "buttonClicked", new Object[]{signInAction});
            int ordinal2 = signInAction.ordinal();
            // The cases follow SignInAction declaration order: 0 logout/switch, 1 login, 2
            // relogin, 3 try again, 4 app update, 5 register, 6 reconnect now, 7 skip, 8 OK, 9
            // download.
            switch (ordinal2) {
                case 0:
                    if (!this.logoutInProgress) {
                        MigrationState migrationState = this.app.session.migrationState;
                        ConnectionState connectionState2 = this.connectionState;
                        Task task;
                        ConnectionState nextState;
                        // Switching profile replaces logout when access to the profile is denied
                        // on a migrated session, or when the state is RedirectToAnotherApp.
                        if (connectionState2 == ConnectionState.ProfileAccessDenied && migrationState == MigrationState.MIGRATED
                                || connectionState2 == ConnectionState.RedirectToAnotherApp) {
                            task = this.navigator.switchProfile();
                            nextState = ConnectionState.SwitchProfile;
                        } else {
                            task = this.navigator.logoutAccount();
                            nextState = ConnectionState.LogoutAccount;
                        }
                        // If the navigator returns no task, nothing is shown and the flag stays
                        // false, so the button can be pressed again.
                        if (task != null) {
                            // The state for the chosen action is rendered before the task starts,
                            // so the page changes at once while the task runs.
                            applyConnectionState(nextState);
                            this.logoutInProgress = true;
                            // The task is wrapped twice through task operators and then started.
                            // Its subscription is kept in disposables, and its errors reach
                            // callback kind 0, which logs them.
                            this.disposables.add(Rx.wrapTask(new TaskOperator(6, Rx.wrapTask(new TaskOperator(3, task, new ControllerAction(this, 4))), new IndexedFunction(14))).doOnError(new SignInStatusCallback(this, 0)).start());
                            return;
                        }
                    }
                    break;
                case 1:
                case 3:
                    this.direction = EnterAnimation.RIGHT_TO_LEFT;
                    this.navigator.restartSignIn();
                    return;
                case 2:
                    this.direction = EnterAnimation.RIGHT_TO_LEFT;
                    this.navigator.relogin();
                    return;
                case 4:
                case 9:
                    // In the download-required state the service client request runs. Otherwise an
                    // update request stream is subscribed, and callback kind 1 decides from its
                    // status whether to move on.
                    if (this.downloadPending) {
                        SignInSupplier supplier = new SignInSupplier(this, 1);
                        this.disposables.add(Rx.wrapTask(new ChallengeStateFactory(supplier, 0)).start());
                        return;
                    }
                    SignInSupplier supplier = new SignInSupplier(this, 0);
                    this.disposables.add(Rx.wrapStream(new DeferredSource(supplier, 0)).subscribe(new SignInStatusCallback(this, 1), DefaultHandlers.errorHandler));
                    return;
                case 5:
                    this.direction = EnterAnimation.RIGHT_TO_LEFT;
                    this.navigator.openRegistration();
                    return;
                case 6:
                    Dialog dialog = this.app.connectionDialog;
                    // A reconnect is asked for only while the app's connection dialog is visible;
                    // otherwise the click does nothing.
                    if (dialog.visible) {
                        dialog.reconnector.reconnect();
                        return;
                    }
                    break;
                case 7:
                    this.direction = EnterAnimation.RIGHT_TO_LEFT;
                    // SKIP moves on without checking skipAllowed, since only the update-available
                    // state shows that button.
                    this.navigator.proceed();
                    return;
                case 8:
                    // No state rendered by applyConnectionState offers OK, so this click is only
                    // logged.
                    this.logger.warn("unhandled button 'OK' click");
                    return;
                default:
                    break;
            }
        } else if (this.skipAllowed) {
            this.direction = EnterAnimation.RIGHT_TO_LEFT;
            this.navigator.proceed();
        }
    }

    @Override
    public final BaseController createChildController() {
        // The child form presenter shares this page's ride state, the app's tracker and its
        // lifecycle state.
        return new FormPresenter(this.rideState, this.app.tracker, this.app.lifecycleState());
    }

    @Override
    public final EnterAnimation getEnterAnimation() {
        return this.direction;
    }

    @Override
    public final void onReady() {
    }
}

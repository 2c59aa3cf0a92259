package app.account;

import animation.EnterAnimation;
import app.api.ApiError;
import app.di.AppComponent;
import app.image.ImageDataSource;
import app.screen.PresenterScreen;

/**
 * Base of the screens that edit the driver's account (the user-info screen): the subclass shows
 * whether an update is being sent (setProcessing), re-enables its inputs (refreshInputs) and shows
 * the update's failures.
 */
public abstract class AccountFormPresenter extends PresenterScreen {
    /** A direction set by the subclass that wins over the opener's enterAnimation. */
    public EnterAnimation transition;
    /** Whether the screen finished with an animation (finish(true)). */
    public boolean completed;
    /** The update in flight, if any; a second save waits until it is disposed. */
    public disposables.Disposable pendingTask;
    /** The host's screens as the presenter asks them. */
    public final Screens screenStack = new Screens();
    /** The driver's account, as inject takes it from the app graph. */
    public account.AccountRepository accountRepository;
    /** The email verified for the next update (null: unchanged). */
    public String verifiedEmail;

    /**
     * The presenter runs in the app graph (its host) and takes its services and makes its view at
     * once: the subclass's constructor reads the services and sends the view its first values.
     */
    protected AccountFormPresenter(AppComponent component) {
        super(component);
        host = component;
        inject();
        createView();
    }

    /** Sends the inputs' enabled state to the view again. */
    public abstract void refreshInputs();

    /** The update could not reach the server. */
    public abstract void onConnectionError();

    /** The server refused the update. */
    public abstract void onUpdateError(ApiError error);

    /** Replaces the driver's photo with the picked one (null removes it). */
    public abstract void setAvatar(ImageDataSource image);

    /** The screen's name in the analytics events. */
    public abstract String getScreenName();

    /** Saves what waited for the verification of a changed phone or email (PresenterCallback kind 0). */
    public abstract void saveVerified();

    /** Refreshes the inputs as an update starts (busy) or ends; the subclass shows the busy state. */
    public void setProcessing(boolean processing) {
        refreshInputs();
    }

    /** The name the save callbacks use for setProcessing: they pass false when the save or verification has ended (ResetCodeTask). */
    public void setReady(boolean busy) {
        setProcessing(busy);
    }

    /**
     * Whether the form may be submitted now: always, since each save guards itself against a
     * second one in flight (the user-info screen's updateSubscription and pendingTask), and an
     * update in flight does not stop another (it saves the profile while its emergency phone's
     * update runs).
     */
    public boolean canSubmit() {
        return true;
    }

    /** Logs a user's or the screen's action by name. */
    public void logAction(boolean userAction, String name) {
        logEvent(userAction, name);
    }

    /** Called when the view is taken away: ends the screen's subscriptions. */
    public void onDetach() {
        disposables.e();
    }

    /** Closes the screen; animate says whether the form was completed. */
    public void finish(boolean animate) {
        this.completed = animate;
        close();
    }

    /**
     * Sends the edited license (null: unchanged), name and photo with the rest of the account as it
     * is. While it is sent the form is processing; when the server keeps it the account is stored and
     * the screen finishes, a refusal goes to onUpdateError and any other failure to onConnectionError.
     */
    public void updateAccount(model.DriverLicense license, String name, byte[] avatarData) {
        if (pendingTask != null && !pendingTask.isDisposed()) {
            return;
        }
        accountstore.AccountStore store = (accountstore.AccountStore) accountRepository.store.value;
        model.Account current = store.current();
        model.AccountUpdate update = current.toUpdate();
        if (license != null) {
            update.license = license;
        }
        update.name = name;
        update.avatarData = avatarData;
        update.email = verifiedEmail;
        setProcessing(true);
        pendingTask = m60.a_2.from(io.reactivex.rxjava3.core.Completable.wrap(store.client.api.updateAccount(update)))
                .subscribe(() -> {
                    pendingTask = null;
                    setProcessing(false);
                    store.set(saved(current, update));
                    finish(true);
                }, error -> {
                    pendingTask = null;
                    setProcessing(false);
                    if (error instanceof network.ProfileApi.Refused) {
                        onUpdateError(((network.ProfileApi.Refused) error).error);
                    } else {
                        onConnectionError();
                    }
                });
    }

    /** The account as the server keeps it after update. */
    private static model.Account saved(model.Account current, model.AccountUpdate update) {
        model.Account saved = new model.Account();
        saved.active = current.active;
        saved.photoRequired = current.photoRequired;
        saved.emergencyPhone = update.emergencyPhone;
        saved.license = update.license;
        saved.profile = new model.UserProfile();
        if (current.profile != null) {
            saved.profile.phone = current.profile.phone;
            saved.profile.email = current.profile.email;
            saved.profile.details = current.profile.details;
            saved.profile.options = current.profile.options;
        }
        saved.profile.name = update.name;
        saved.profile.avatarData = update.avatarData;
        if (update.email != null) {
            saved.profile.email = update.email;
        }
        return saved;
    }

    /** The host's screens as the presenter asks them. */
    public final class Screens {
        /** The screen the host shows for presenter, or null while it shows another one. */
        public app.model.Screen find(Object presenter) {
            return host != null && host.screen == presenter ? host.screen : null;
        }
    }

    @Override
    public EnterAnimation getEnterAnimation() {
        return transition != null ? transition : super.getEnterAnimation();
    }
}

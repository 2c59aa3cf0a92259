/*
 * Base for forms that save driver profile changes: updateDriverProfile builds one request from an
 * optional car and two optional detail strings, subscribes to it and keeps the subscription in
 * pendingRequest. StateConsumer callbacks feed the outcome back. The start sets ready, an UPDATED
 * result goes to applyRtl(true), which flips the enter direction and closes the form, other
 * results go to onUpdateResult, and errors go through finish to onUpdateConnectionError. The ready
 * flag is pushed to the attached PresenterView whenever it changes or a view attaches, followed by
 * the onStateChanged hook.
 */
package app.chat;

import account.AuthService;
import app.api.CarUpdateResult;
import app.api.DriverProfile;
import app.api.DriverProfileUpdate;
import app.api.ProfileDetails;
import app.api.UpdateStatus;

import app.payment3.Rx;
import app.pipeline2.DeferredAction;
import async.Deferred;
import async.Single;
import app.routing.Route;
import followup.ProfileFollowUp;
import app.di.AppComponent;
import mapping.ResultMapper;
import animation.EnterAnimation;
import ui.ScreenView;
import app.screen.PresenterScreen;
import presenter.PresenterView;
import app.profile.ProfileRepository;
import lazy.LazyValue;
import reactive.CallbackObserver;
import reactive.EmptyMaybe;
import reactive.MappedDeferred;
import reactive.PeekDeferred;
import di.SessionComponent;
import app.rx.single.SingleToMaybe;

public abstract class BaseFormController extends PresenterScreen {

    /**
     * Last value given to applyRtl; the direction itself is kept in layoutDirection.
     */
    public boolean rtl;

    /**
     * Enter direction that getAnimation returns; LEFT_TO_RIGHT from the constructor until applyRtl
     * changes it.
     */
    public EnterAnimation layoutDirection;

    /**
     * Its provider is read as a LazyValue holding the SessionComponent whose scope gives the
     * repository used for car updates.
     */
    public AuthService authService;

    /**
     * Set true when an update request starts; copied to the view in onViewAttached and setReady.
     */
    public boolean ready;

    /**
     * Subscription of the latest update request; updateDriverProfile passes the previous one to
     * i0_2.b before replacing it, and onDestroy does the same.
     */
    public CallbackObserver pendingRequest;

    /** The app graph, under the name the forms read it by. */
    public final AppComponent appComponent;

    /** How a form enters when it names no animation of its own. */
    public final EnterAnimation defaultEnterAnimation = EnterAnimation.DEFAULT_SYSTEM;

    public BaseFormController(AppComponent component) {
        super(component);
        appComponent = component;

        layoutDirection = EnterAnimation.LEFT_TO_RIGHT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, handing over the subscription of any update still pending.
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(pendingRequest);
    }

    @Override
    public final void onViewAttached(ScreenView event) {
        PresenterView container = (PresenterView) event;

        // The view may not exist yet, so only an existing view receives the ready flag.
        if (getView() != null) {
            ((PresenterView) getView()).setReady(ready);
        }

        onStateChanged();
    }

    /**
     * Hook called after every ready-flag push; empty here.
     */
    public void onStateChanged() {}

    /** Makes the form's page controller, which createController then gives; the view is made after it. */
    public void setupViews() {
    }

    @Override
    public ScreenView createView() {
        setupViews();
        return super.createView();
    }

    /**
     * Called with true by StateConsumer on an UPDATED result. Records the flag, picks
     * RIGHT_TO_LEFT for true and LEFT_TO_RIGHT for false, and only then closes the form, so the
     * direction is set before close runs.
     */
    public void applyRtl(boolean active) {
        rtl = active;

        if (active) {
            layoutDirection = EnterAnimation.RIGHT_TO_LEFT;
        } else {
            layoutDirection = EnterAnimation.LEFT_TO_RIGHT;
        }

        close();
    }

    /**
     * Sends car and detail changes and routes the outcome to StateConsumer. Example: car null,
     * valueA "x" and valueB null give a ProfileDetails with primary "x", and only updateDetails is
     * called; car null and both values null give an empty request, which still goes through the
     * same subscription.
     */
    public final void updateDriverProfile(DriverProfile car, String valueA, String valueB) {
        // The previous request's subscription is handed to i0_2.b before a new one is made, so
        // pendingRequest ends up holding only the newest.
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(pendingRequest);

        ProfileRepository order = getProfileRepository();

        Deferred request;

        // Without a repository nothing is sent and an empty request is used.
        if (order == null) {
            request = Rx.hook(EmptyMaybe.INSTANCE);
        } else {
            ProfileDetails profile;

            // Details are built only when at least one string is given; both null means no details
            // update.
            if (valueA == null && valueB == null) {
                profile = null;
            } else {
                profile = new ProfileDetails();

                profile.primary = valueA;

                profile.secondary = valueB;
            }

            boolean hasProfile = false;

            // Encoded as 1 or 0; any non-null car counts, even one whose car field is null.
            int hasCar = car != null ? 1 : 0;

            if (profile != null) {
                hasProfile = true;
            }

            if (hasCar != 0) {
                // The car update goes through the session's repository, not the one from
                // getProfileRepository; order is still passed on to the follow-up.
                ProfileRepository orderService = ((SessionComponent) ((LazyValue) authService.provider).getValue()).scope.profileRepository;

                // Dereferences orderService, so a missing repository fails here with a
                // NullPointerException.
                orderService.getClass();

                Deferred resolved;

                // Removing a car that was set before is reported and not sent.
                if (car != null && car.car == null && (DriverProfile) orderService.lastProfile != null && ((DriverProfile) orderService.lastProfile).car != null) {
                    orderService.errorLogger.report(new IllegalArgumentException("Car is null on update driver profile, but previously was not null"));

                    resolved = Rx.hook(EmptyMaybe.INSTANCE);
                } else {
                    DriverProfileUpdate update = new DriverProfileUpdate();

                    update.profile = car;

                    Deferred updateRequest = orderService.updateDriver(update);

                    ResultMapper mapper = new ResultMapper(7);

                    updateRequest.getClass();

                    // The driver update result is mapped through ResultMapper before the follow-up
                    // step.
                    resolved = Rx.hook(new MappedDeferred(updateRequest, mapper, 1));
                }

                // Chained after the car step with hasProfile, order and profile, so on this branch
                // the details are not sent by a separate call here.
                ProfileFollowUp callback = new ProfileFollowUp(this, hasProfile, order, profile);

                resolved.getClass();

                request = Rx.hook(new MappedDeferred(resolved, callback, 0));
            } else if (hasProfile) {
                // Details only: the repository's result is mapped with ResultMapper, with no car
                // step.
                request = order.updateDetails(profile).map(new ResultMapper(6));
            } else {
                request = Rx.hook(EmptyMaybe.INSTANCE);
            }
        }

        // Every branch converges here, so empty requests get the same start, success and error
        // handling.
        Single single = request.toFlow().toSingle();

        single.getClass();

        // Starting the subscription calls StateConsumer kind 0, which sets ready to true.
        Deferred started = Rx.hook(new SingleToMaybe(single, 1)).doOnStart(new StateConsumer(this, 0));

        DeferredAction deferred = new DeferredAction(this, 18);

        started.getClass();

        // Success goes to StateConsumer kind 1 and errors to kind 2; the returned subscription is
        // kept so a later call or onDestroy can hand it to i0_2.b.
        pendingRequest = (CallbackObserver) Rx.hook(new PeekDeferred(started, deferred, 2)).subscribe(new StateConsumer(this, 1), new StateConsumer(this, 2), r60.f_2.c);
    }

    /**
     * Ignores result and always yields a request holding REQUEST_FAILED.
     */
    public Deferred failedRequest(CarUpdateResult result) {
        return Deferred.of(UpdateStatus.REQUEST_FAILED);
    }

    /**
     * Same push-then-hook order as onViewAttached.
     */
    public void setReady(boolean ready) {
        this.ready = ready;

        if (getView() != null) {
            ((PresenterView) getView()).setReady(this.ready);
        }

        onStateChanged();
    }

    /** The update failed (StateConsumer kind 2): the form tells it as a connection error. */
    public void finish() {
        onUpdateConnectionError();
    }

    /**
     * Empty here; finish calls it after update errors.
     */
    public void onUpdateConnectionError() {
    }

    /**
     * Receives every result other than UPDATED from StateConsumer kind 1.
     */
    public abstract void onUpdateResult(UpdateStatus result);

    /** An image reached the form (ActionConsumer kind 15): the form takes it as its image. */
    public void onNavigate(Route navigation) {
        // The cast throws ClassCastException when the route is not an ImageDataSource.
        setImage((app.image.ImageDataSource) navigation);
    }

    public void setImage(app.image.ImageDataSource image) {
    }

    /** Whether the form may save now. */
    public boolean isReady() {
        // guess: while its page is shown (started); ready is the running update's progress flag.
        return started;
    }

    @Override
    public EnterAnimation getAnimation() {
        return layoutDirection;
    }
}

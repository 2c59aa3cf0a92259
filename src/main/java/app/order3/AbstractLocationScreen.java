/*
 * Keeps a location source up to date while the screen runs and drives the dialogs that ask for
 * location access. onStart subscribes a consumer to the provider's status updates, and onStop and
 * onDestroy clear the provider's subscriptions again. Permission events and the two
 * location-related system events each call refresh(false) on the watcher. showLocationDialog and
 * showPermissionInfo open dialogs under fixed keys, and onDialogResult routes results back by
 * those keys. requestLocationFeatures first consults locationRules and only then starts a
 * permission request through permissionChecker.
 */
package app.order3;

import app.di.AppComponent;
import app.dialog.ActionOption;
import app.dialog.DialogController;
import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import app.dialog.AlertType;
import app.factory.ErrorHandler;
import app.permission.PermissionEvent;
import app.bus.Event;
import app.factory.PermissionRequest;
import app.factory.ScreenContext;
import app.functions.LocationUpdateConsumer;
import app.order.LocationSourceProvider;
import app.permission.LocationPermissionHandler;
import app.location.api.LocationChecker;
import screens.ScreenCallback;
import app.location.LocationRequirement;
import app.dialogspec.DialogSpec;
import app.screen.ScreenPresenter;
import app.system.SystemEvent;
import k.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class AbstractLocationScreen extends AbstractOrderScreen
        implements LocationPermissionHandler {

    public AbstractLocationScreen(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * Replaced on each showLocationDialog call; features-dialog results are forwarded to it only
     * while it is non-null.
     */
    public DialogController dialogs;
    /**
     * Dereferenced by requestLocationFeatures, so it must be assigned before that method passes
     * the locationRules check.
     */
    public ScreenContext permissionChecker;

    /**
     * Field initializers run after the superclass constructor, and that constructor calls
     * initState, so a subclass initState still sees this field as null.
     */
    public final LocationSourceProvider locationWatcher =
            new LocationSourceProvider(this, environment, false);

    /**
     * Set by showPermissionInfo and run on any result of the info dialog; it stays set after
     * running.
     */
    public Runnable pendingAction;

    /** When the screen may ask for the location features. */
    public final LocationRules locationRules = new LocationRules();

    @Override
    public void onDestroy() {
        // Cleared before the superclass teardown, which unregisters the screen from its registry.
        locationWatcher.subscriptions.e();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The superclass start runs first, so the screen is registered before the status
        // subscription exists.
        super.onStart();
        LocationSourceProvider provider = locationWatcher;
        n60.b_2 subscriptions = provider.subscriptions;
        m60.m updates = provider.onlineStatus.state.updates;
        // The observer is kept in the provider's subscriptions so that onStop disposes it.
        LocationUpdateConsumer consumer = new LocationUpdateConsumer(provider, 13);
        p60.f_2 onError = r60.f_2.f;
        // The consumer is paired with a shared error callback, subscribed to the updates stream,
        // and then stored in the subscriptions.
        u60.i_2 observer = new u60.i_2(consumer, onError);
        updates.d(observer);
        subscriptions.b(observer);
    }

    @Override
    public void onStop() {
        // The status updates come again, with the latest first, on the next onStart.
        locationWatcher.subscriptions.e();
        super.onStop();
    }

    @Override
    public void onEvent(Event event) {
        // Every bus event arriving here is cast to PermissionEvent, so any other event type throws
        // ClassCastException.
        onPermissionUpdated((PermissionEvent) event);
    }

    @Override
    public void onSystemEvent(SystemEvent event) {
        LocationChecker checker = locationWatcher;
        // Only LOCATION_PROVIDERS and NETWORK_CONNECTION_CHANGED get past this check; any other
        // system event returns without a refresh.
        if (event != SystemEvent.LOCATION_PROVIDERS && event != SystemEvent.NETWORK_CONNECTION_CHANGED) {
            return;
        }
        checker.refresh(false);
    }


    @Override
    public final void onDialogResult(String dialogKey, ActionResult result, ActionOption param) {
        // The base handling runs for every key before the location keys are checked.
        super.onDialogResult(dialogKey, result, param);
        // These keys must match the ones passed to show in showLocationDialog and
        // showPermissionInfo, or results are dropped.
        if (dialogKey.equals("turnOnLocationFeaturesDialog") && dialogs != null) {
            dialogs.handleResult(result, param);
            return;
        }

        // Any result of the info dialog runs the stored action, whichever button produced it.
        if (dialogKey.equals("locationPermissionInfoDialog") && pendingAction != null) {
            pendingAction.run();
        }
    }

    // Returns the current screen only while it is an open location policy screen
    public final ScreenPresenter findActiveScreen() {
        ScreenPresenter screen = getScreen();
        if (screen != null && !screen.isClosing) {
            ScreenPresenter current = getScreen();
            // The check uses exact class equality, so an open subclass of LocationPolicyScreen
            // does not count as active.
            if ((current != null ? current.getClass() : null).equals(LocationPolicyScreen.class)) {
                return screen;
            }
        }
        return null;
    }

    public void onPermissionUpdated(PermissionEvent event) {
        // The event's contents are not read; every permission change re-checks the location state.
        locationWatcher.refresh(false);
    }

    public final void showLocationDialog() {
        // The new controller requires only LOCATION_PERMISSION and is stored in dialogs before the
        // dialog is shown.
        DialogController dialog = dialogs = new DialogController(environment, Collections.singleton(LocationRequirement.LOCATION_PERMISSION),
                new ScreenCallback(this, 22), rideState.getTexts());

        host.dialogController.show(new DialogSpec("turnOnLocationFeaturesDialog",
                null, null, null, null, null,
                dialog));
    }

    @Override
    public final void showPermissionInfo(Runnable runnable) {
        // Stored before the dialog opens, so onDialogResult can run it when the dialog returns.
        this.pendingAction = runnable;

        ActionResult okViewModel = new ActionResult(this.rideState.getTexts().getTitle(), ActionStyle.PRIMARY);
        List<ActionResult> buttons = new ArrayList<>(1);
        buttons.add(okViewModel);
        String title = this.rideState.getTexts().getMessageTitle();
        // The body is built from the message, two line breaks and the footer, in that order.
        String message = StringUtils.concat(
                this.rideState.getTexts().getMessage(),
                "\n\n",
                this.rideState.getTexts().getFooter());

        // The dialog is an ALERT with a single primary button; the last two spec fields are left
        // null.
        host.dialogController.show(new DialogSpec(
                "locationPermissionInfoDialog",
                AlertType.ALERT,
                title,
                message,
                buttons,
                null, null));
    }

    public final void onCancel() {
        ScreenPresenter visibleScreen = findActiveScreen();
        if (visibleScreen != null) {
            visibleScreen.dismiss();
        }
    }

    @Override
    public final boolean requestLocationFeatures(Set permissions, boolean showSettings) {
        // Returns false without requesting anything when the rules refuse; true means a request
        // was started, not that it was granted.
        if (!locationRules.check(this)) {
            return false;
        }
        ScreenContext context = this.permissionChecker;
        // The request carries the requested permissions and the showSettings flag, and the value
        // from j() is handed to the screen's disposables.
        n60.c_2[] requests = {context.resolve(this, new PermissionRequest(context, permissions, showSettings),
                new ErrorHandler(context, 27)).j()};
        disposables.d(requests);

        return true;
    }

    @Override
    public final boolean isDialogShowing() {
        // This is true only while a LocationPolicyScreen is current and not closing; other dialogs
        // do not count.
        return findActiveScreen() != null;
    }
}

/*
 * Gates location use behind a location policy. The requirement set and the info flag are both
 * seeded from the constructor and replaced by requestLocationFeatures; SHOW_INFO is emitted again
 * after attachment, params, policy checks and feature requests. Until the "locationPolicyAccepted"
 * preference parses as true, the policy text is shown; once it is accepted, the
 * LocationSourceProvider is asked to refresh instead. The permission action runs a callback saved
 * by showPermissionInfo, asks the permission requester, or signals the location service to turn
 * on.
 */
package app.order3;

import wz.LocationPolicyNoticeScreen;
import app.bus.Event;
import app.command.LocationPolicyCommand;
import app.di.AppComponent;
import app.localization.Localization;
import app.location.LocationRequirement;
import app.order.LocationSourceProvider;
import app.permission.LocationPermissionHandler;
import app.permission.LocationPolicyParams;
import app.permission.PermissionCallback;
import locationpolicy.LocationPolicyPresenter;
import di.ScreenComponent;
import app.state.AppState;
import app.tasks.TaskAdapter;
import app.ui.ScreenParams;
import app.ui.actions.LocationPolicyAction;
import app.ui.actions.LocationPolicyEvent;
import ui.ScreenView;
import app.widgets.TextField;
import view.binding.ValueProperty;

import java.util.Set;

public final class LocationPolicyScreen extends AbstractOrderScreen implements LocationPermissionHandler {
   public final LocationSourceProvider locationController;
   /**
    * Set by showPermissionInfo and cleared after it runs once on the permission action.
    */
   public PermissionCallback pendingCallback;
   public Set permissions;
   public boolean showInfo;

   public LocationPolicyScreen(AppComponent component, Set set, boolean e1) {
      super(component);
      this.viewFactory = new OrderViewFactory(18);
      this.locationController = new LocationSourceProvider(this, this.environment, true);
      // The provider's enabled flag comes from the same constructor flag that seeds showInfo.
      this.locationController.enabled = e1;
      this.permissions = set;
      this.showInfo = e1;
      this.router.post(new TaskAdapter(this, 6));
   }

   @Override
   public final boolean isRegistrable() {
      return false;
   }

   @Override
   public final boolean isDialogShowing() {
      // Always false, so callers never see this screen as having a dialog open.
      return false;
   }

   @Override
   public final void onAttach() {
      super.onAttach();
      this.emit(LocationPolicyCommand.SHOW_INFO, this.showInfo);
   }

   @Override
   public final void onParams(ScreenParams params) {
      this.checkLocationPolicy((LocationPolicyParams) params);
   }

   // Shows the location policy until it has been accepted, otherwise re-checks the location state.
   public final void checkLocationPolicy(LocationPolicyParams params) {
      AppState appState = this.state;
      // Boolean.parseBoolean is true only for "true", ignoring case, so a missing or null
      // preference counts as not accepted.
      if (!Boolean.parseBoolean(appState.preferences.get("locationPolicyAccepted"))) {
         // The policy text is read from the state's policies each time it is shown.
         String policy = (String) appState.policies.locationPolicy.get();
         this.emit(LocationPolicyCommand.SHOW_LOCATION_POLICY, policy);
      } else {
         this.locationController.refresh(false);
      }

      this.emit(LocationPolicyCommand.SHOW_INFO, this.showInfo);
   }

   /** The policy view has been attached: it is shown whether the info part is on. */
   public final void handlePolicy(policy.LocationPolicy view) {
      // guess: a newly attached policy view is brought up to date like onAttach does.
      this.emit(LocationPolicyCommand.SHOW_INFO, this.showInfo);
   }

   @Override
   public final void showPermissionInfo(Runnable runnable) {
      this.pendingCallback = (PermissionCallback) runnable;
   }

   @Override
   public final boolean requestLocationFeatures(Set set, boolean z1) {
      this.permissions = set;
      this.showInfo = z1;
      // Always reports the request as handled, after updating the shown info state.
      this.emit(LocationPolicyCommand.SHOW_INFO, z1);
      return true;
   }

   @Override
   public final void onEvent(Event event) {
      // Action ordinals: 0 completes the screen, 1 handles permission or the location service, 2
      // records policy acceptance. Any other ordinal is ignored.
      // The page's actions come as its presenter makes them (YesNoEvent, BinaryFactory 19).
      int ordinal = ((LocationPolicyAction) ((app.bus.TypedEvent) event).type).ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               return;
            }

            // Stored as the string "true" so that checkLocationPolicy's parseBoolean reads it as
            // accepted; the location state is then re-checked at once.
            this.state.preferences.putString("locationPolicyAccepted", "true");
            this.locationController.refresh(false);
            return;
         }

         // When LOCATION_PERMISSION is required, a pending callback takes priority over a fresh
         // request. The callback is cleared after it runs, so the next press goes to the
         // requester.
         boolean contains = this.permissions.contains(LocationRequirement.LOCATION_PERMISSION);
         if (contains) {
            PermissionCallback callback = this.pendingCallback;
            if (callback != null) {
               callback.run();
               this.pendingCallback = null;
               return;
            }
         }

         if (contains) {
            this.state.permissionRequester.request();
            return;
         }

         this.signal(LocationPolicyCommand.TURN_ON_LOCATION_SERVICE);
         return;
      }

      this.complete();
   }

   /**
    * What the notice's presenter is built with: the page's context, the design's icons, the
    * screen's texts and the dialogs of its router.
    */
   private xk.PresenterContext presenterContext() {
      return new xk.PresenterContext(this.context(), this.viewContext().icons, this.localization, this.router.dialogs);
   }

   @Override
   public final ScreenView createView() {
      // The notice is set to the "location" option and filled with the policy body, the permission
      // button and title, and the policy footer.
      LocationPolicyPresenter view = new LocationPolicyPresenter(this.presenterContext(), 1);
      LocationPolicyNoticeScreen binding = (LocationPolicyNoticeScreen) view.binding;
      binding.option.set("location");
      ValueProperty body = binding.subtitleText;
      Localization localization = view.localization;
      body.setValue(localization.strings().locationPolicyBody());
      binding.primaryButton.setValue(localization.strings().locationPermissionButton());
      binding.titleText.setValue(localization.strings().locationPermissionTitle());
      binding.messageText.setValue(localization.strings().locationPolicyFooter());
      return view;
   }

   @Override
   public final void initState(ScreenComponent component) {
      this.navigator = component.navigator();
      this.registry = component.registry();
      this.router = component.router();
   }
}

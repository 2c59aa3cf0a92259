/*
 * Checks whether location can be used and walks the user through fixing it. The constructor turns
 * progress on, sets the location-check text, hides the update switch and hands the screen to a
 * LocationPermissionChecker as its handler. The checker calls back into showPermissionInfo or
 * requestLocationFeatures. These open dialogs tagged "locationPermissionInfoDialog" or
 * "turnOnLocationFeaturesDialog", and onDialogResult routes button presses by those tags. While
 * the screen is attached, system events for location providers or network connection make the
 * checker refresh.
 */
package app.order3;

import app.callbacks.ScreenCallback;
import app.di.AppComponent;
import app.dialog.DialogController;
import app.dialogspec.DialogSpec;
import app.dialogview.DialogView;
import app.icons.IconProvider;
import app.localization.Localization;
import app.locationview.LocationDialogView;
import app.panels.FinishAction;
import app.permission.LocationPermissionHandler;
import app.permission.PermissionCallback;
import di.ScreenComponent;
import app.system.SystemEvent;
import app.tasks.TaskAdapter;
import k.StringUtils;
import app.dialog.ActionStyle;
import app.dialog.ActionResult;
import dialogs.DialogHandle;
import app.dialog.AlertType;
import animation.EnterAnimation;
import app.update.UpdateScreenCommand;
import app.update.UpdateTexts;
import ui.ScreenView;
import app.callbacks.ViewCallback;

import java.util.ArrayList;
import java.util.Set;

public final class LocationDialogScreen extends AbstractOrderScreen implements LocationPermissionHandler {
   /**
    * Stored by showPermissionInfo and run when the info dialog's button is pressed; nothing clears
    * it afterwards, so a later press runs it again.
    */
   public PermissionCallback permissionInfoCallback;
   public final LocationPermissionChecker permissionChecker;
   public final Runnable onFinished;
   public final EnterAnimation navDirection;
   /**
    * Created on the first requestLocationFeatures call and reused after that, so its onFinished is
    * assigned only once.
    */
   public DialogController turnOnDialog;

   public LocationDialogScreen(AppComponent component, FinishAction onFinished) {
      super(component);
      this.navDirection = EnterAnimation.RIGHT_TO_LEFT;
      this.viewFactory = new OrderViewFactory(19);
      // The screen is passed as both owner and handler; the checker reads the app state back
      // through the owner.
      this.permissionChecker = new LocationPermissionChecker(this, this, this.state);
      this.onFinished = onFinished;
      // These emits set the screen's opening display: progress on, the location-check text, and
      // the update-available switch hidden.
      this.emit(UpdateScreenCommand.SHOW_PROGRESS, Boolean.TRUE);
      UpdateTexts texts = new UpdateTexts(1, this.localization.strings().locationCheckText(), null);
      this.emit(UpdateScreenCommand.SET_TEXTS, texts);
      this.emit(UpdateScreenCommand.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE);
   }

   @Override
   public final void onDestroy() {
      // Removing the listener here pairs with the addListener in onAttach, so system changes stop
      // reaching a destroyed screen.
      this.state.removeListener(this);
      super.onDestroy();
   }

   @Override
   public final void onAttach() {
      super.onAttach();
      this.state.addListener(true, this);
   }

   @Override
   public final void showPermissionInfo(Runnable runnable) {
      // The Runnable must be a PermissionCallback, or the cast fails.
      this.permissionInfoCallback = (PermissionCallback) runnable;
      Localization texts = this.localization;
      ActionResult okButton = new ActionResult(texts.strings().locationPermissionButton(), ActionStyle.PRIMARY);
      ArrayList list = new ArrayList(1);
      list.add(okButton);
      String title = texts.strings().locationPermissionTitle();
      // The message joins the permission message and the hint, with a blank line between them.
      String message = StringUtils.concat(texts.strings().locationPermissionMessage(), "\n\n", texts.strings().locationPermissionHint());
      DialogController dlg = this.router.dialogs;
      dlg.show(new DialogSpec("locationPermissionInfoDialog", AlertType.ALERT, title, message, list, null, null));
   }

   @Override
   public final void onDialogResult(String tag, ActionResult button, app.dialog.ActionOption handle) {
      // The superclass sees every result first. This method then handles the two known tags and
      // refreshes the checker for any other tag, and also for the turn-on tag when no controller
      // exists yet.
      super.onDialogResult(tag, button, handle);
      if (tag.equals("turnOnLocationFeaturesDialog")) {
         DialogController dialog = this.turnOnDialog;
         if (dialog != null) {
            dialog.onButton(button, (DialogHandle) handle);
            return;
         }
      }

      // A press on the info dialog only runs the stored callback; it does not refresh the checker.
      if (tag.equals("locationPermissionInfoDialog")) {
         PermissionCallback callback = this.permissionInfoCallback;
         if (callback != null) {
            callback.run();
         }

         return;
      }

      this.permissionChecker.refresh(false);
   }

   @Override
   public final void initState(ScreenComponent component) {
      this.navigator = component.navigator();
      this.registry = component.registry();
      this.router = component.router();
   }

   @Override
   public final ScreenView createView() {
      // The view is built from the state's change stream, icons and texts, and gets a listener
      // that wraps this screen.
      m60.s_2 changes = this.state.observeChanges();
      IconProvider icons = this.state.icons;
      Localization texts = this.localization;
      LocationDialogView view = new LocationDialogView(texts, icons, changes);
      ScreenCallback callback = new ScreenCallback(this, 12);
      view.setListener(new TaskAdapter(callback, 9));
      return view;
   }

   @Override
   public final boolean requestLocationFeatures(Set set, boolean z) {
      // The controller keeps the requirement set from the first call; sets passed in later calls
      // never reach it.
      if (this.turnOnDialog == null) {
         this.turnOnDialog = new DialogController(this.state, set, new ViewCallback(this, 25), this.localization.strings());
         this.turnOnDialog.onFinished = this.onFinished;
      }

      DialogController controller = this.turnOnDialog;
      DialogController dlg = this.router.dialogs;
      // The spec carries only the tag and the controller, with no alert type, title, message or
      // buttons.
      return dlg.show(new DialogSpec("turnOnLocationFeaturesDialog", null, null, null, null, null, controller));
   }

   @Override
   public final EnterAnimation getNavDirection() {
      return this.navDirection;
   }

   @Override
   public final boolean isDialogShowing() {
      // Only the turn-on dialog counts, so an open info dialog gives false.
      DialogSpec current = (DialogSpec) this.router.dialogs.current;
      String str;
      if (current != null) {
         str = (String) current.tag;
      } else {
         str = null;
      }
      return "turnOnLocationFeaturesDialog".equals(str);
   }

   @Override
   public final void dismissDialog() {
      DialogController dialogs = this.router.dialogs;
      DialogSpec current = (DialogSpec) dialogs.current;
      // Only the turn-on dialog is dismissed, and the router's current spec is cleared even when
      // it had no handle.
      if (current != null && ((String) current.tag).equals("turnOnLocationFeaturesDialog")) {
         DialogHandle dialog = (DialogHandle) ((DialogSpec) dialogs.current).handle;
         if (dialog != null) {
            ((DialogView) dialog).dismiss();
         }
         dialogs.current = null;
      }

   }

   @Override
   public final void onLocationChanged(SystemEvent change) {
      LocationPermissionChecker checker = this.permissionChecker;
      // Only provider and network-connection changes trigger a refresh; every other event is
      // ignored.
      if (change != SystemEvent.LOCATION_PROVIDERS && change != SystemEvent.NETWORK_CONNECTION_CHANGED) {
         return;
      }

      checker.refresh(false);
   }
}

/*
 * Pushes values into a SettingsMenuPresenter, with the constructor's type choosing the target
 * flag: type 0 takes a FeatureState for hasBillingPlan, and any other type takes a Boolean for
 * switchEnabled.
 */
package app.order3;

import app.api.FeatureState;

public final class FlagUpdater implements p60.f_2 {
   public final int type;
   public final SettingsMenuPresenter owner;

   public FlagUpdater(SettingsMenuPresenter owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void accept(Object o) {
      switch (this.type) {
         case 0: {
            FeatureState featureState = (FeatureState) o;
            SettingsMenuPresenter presenter = this.owner;
            boolean enabled;
            // A null state counts as disabled, the same as a state whose enabled field is false.
            if (featureState != null) {
               if (featureState.enabled) {
                  enabled = true;
               } else {
                  enabled = false;
               }
            } else {
               enabled = false;
            }

            // updateMenu runs only when the value really changes, so repeated equal values cause
            // no redraw.
            if (presenter.hasBillingPlan != enabled) {
               presenter.hasBillingPlan = enabled;
               presenter.updateMenu();
            }

            return;
         }
         default: {
            boolean booleanValue = (Boolean) o;
            SettingsMenuPresenter presenter = this.owner;
            if (presenter.switchEnabled != booleanValue) {
               presenter.switchEnabled = booleanValue;
               presenter.updateMenu();
            }

            return;
         }
      }
   }
}

/*
 * Seven named sections of the settings menu; only the constants are declared here.
 */
package app.order3;

public enum SettingsSection {
   SUBSCRIPTION_DETAILS,
   CHANNELS,
   NAVIGATION_APP,
   BACKGROUND_RESTRICTIONS,
   SCREEN_OVERLAY,
   APPEARANCE,
   GET_IN_TOUCH;

   private SettingsSection() {
   }
}

/*
 * Stores the app's night-mode choice as a string in preferences and, on construction, applies any
 * saved theme configuration to the appearance controller.
 */
package app.logging

import appearance.AppearanceController
import app.prefs.Preferences
import theme.config.ThemeJson

class ThemeSettings(
    val appearance: AppearanceController,
    val prefs: Preferences,
) {
    init {
        val themeConfig = ThemeJson.parseThemeConfig(prefs.getString("appThemeConfig"))
        if (themeConfig != null) {
            appearance.applyThemeConfig(themeConfig)
        }
    }

    fun getNightMode(): NightMode {
        // A missing key and any unrecognized stored string both read as OFF.
        val key = prefs.getString("NIGHT_MODE_STATE_KEY") ?: return NightMode.OFF
        return when (key) {
            "NIGHT_MODE_STATE_ON" -> NightMode.ON
            "NIGHT_MODE_STATE_OFF" -> NightMode.OFF
            "NIGHT_MODE_STATE_DEVICE_SPECIFIC" -> NightMode.DEVICE_SPECIFIC
            else -> NightMode.OFF
        }
    }

    fun setNightMode(nightMode: NightMode) {
        // The mode is applied before it is persisted, so nothing is stored if handle throws.
        appearance.nightModeHandler.value.handle(nightMode)
        when (nightMode) {
            NightMode.ON -> prefs.putString("NIGHT_MODE_STATE_KEY", "NIGHT_MODE_STATE_ON")
            NightMode.OFF -> prefs.putString("NIGHT_MODE_STATE_KEY", "NIGHT_MODE_STATE_OFF")
            NightMode.DEVICE_SPECIFIC -> prefs.putString("NIGHT_MODE_STATE_KEY", "NIGHT_MODE_STATE_DEVICE_SPECIFIC")
        }
    }
}

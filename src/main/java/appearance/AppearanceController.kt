package appearance

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.api.ThemeConfig
import app.logging.NightMode
import app.theme.ThemeColors

/**
 * The app's look: the theme colours the server sent and the night mode. Colours take effect in
 * screens built after they are applied.
 */
class AppearanceController(@JvmField val application: Application) {

    /** The theme config last applied, or null while the app uses its own colours. */
    @JvmField
    var themeConfig: ThemeConfig? = null

    @JvmField
    val nightModeHandler: Lazy<NightModeHandler> = lazy { NightModeHandler() }

    /** Takes the light palette's content colours; the shared colours are rebuilt on next use. */
    fun applyThemeConfig(config: ThemeConfig) {
        themeConfig = config
        val light = config.light
        ThemeColors.contentOnPrimaryOverride = light?.contentOnPrimary?.takeIf { it != 0 }
        ThemeColors.contentOnSecondaryOverride = light?.contentOnSecondary?.takeIf { it != 0 }
        ThemeColors.instance = null
    }

    /** Applies a night mode to every screen of the app. */
    class NightModeHandler {
        fun handle(mode: NightMode) {
            AppCompatDelegate.setDefaultNightMode(
                when (mode) {
                    NightMode.ON -> AppCompatDelegate.MODE_NIGHT_YES
                    NightMode.OFF -> AppCompatDelegate.MODE_NIGHT_NO
                    NightMode.DEVICE_SPECIFIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }
}

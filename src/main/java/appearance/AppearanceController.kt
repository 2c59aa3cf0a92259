package appearance

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.api.ThemeConfig
import app.logging.NightMode
import app.theme.ColorType
import app.theme.ColorsManager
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

    /**
     * Takes the light palette's content colours (they serve dark mode too); the shared colours are
     * rebuilt on next use. They go through ColorsManager.set, whose light-mode slots getColors
     * copies into the active overrides.
     */
    fun applyThemeConfig(config: ThemeConfig) {
        themeConfig = config
        val light = config.light
        ColorsManager.set(ColorType.TECHNICAL_COLORS, light?.contentOnPrimary?.takeIf { it != 0 })
        ColorsManager.set(ColorType.TECHNICAL_BACKGROUND_COLORS, light?.contentOnSecondary?.takeIf { it != 0 })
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

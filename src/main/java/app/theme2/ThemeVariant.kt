package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's colours for Compose content, as packed Compose Color values: primary shades 1-5,
 * secondary shades 1-5, background, surface, brand shades 1-9, six status colours, and whether
 * the device is in night mode. ThemedContent builds it from ThemeColors.
 */
class ThemeVariant(
    @JvmField val primary1: Long,
    @JvmField val primary2: Long,
    @JvmField val primary3: Long,
    @JvmField val primary4: Long,
    @JvmField val primary5: Long,
    @JvmField val secondary1: Long,
    @JvmField val secondary2: Long,
    @JvmField val secondary3: Long,
    @JvmField val secondary4: Long,
    @JvmField val secondary5: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val surfaceColor: Long,
    @JvmField val brand1: Long,
    @JvmField val brand2: Long,
    @JvmField val brand3: Long,
    @JvmField val brand4: Long,
    @JvmField val brand5: Long,
    @JvmField val brand6: Long,
    @JvmField val brand7: Long,
    @JvmField val brand8: Long,
    @JvmField val brand9: Long,
    @JvmField val successColor: Long,
    @JvmField val warningColor: Long,
    @JvmField val errorColor: Long,
    @JvmField val infoColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val neutralColor: Long,
    @JvmField val isDark: Boolean,
)

/** The ThemeVariant of the enclosing ThemedContent; content outside one has none. */
val LocalThemeVariant = staticCompositionLocalOf<ThemeVariant> {
    error("No ThemeVariant: compose this content inside ThemedContent")
}

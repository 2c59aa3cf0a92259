/*
 * Builds the Compose theme for the app. The Material3 Typography takes two text styles from
 * StyleDefinitions. ThemedContent reads the night-mode bit from the configuration and the color
 * set for the current context. It passes each palette shade and semantic color through e0_2.b into
 * a ThemeVariant and provides that variant to content through LocalThemeVariant.
 */
package app.theme2

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.theme.ThemeColors
import app.ui.StyleDefinitions
import androidx.compose.material3.Typography as n0_2
import x2.e0_2

/**
 * Only bodyLarge and bodySmall are set here, so every other Typography style keeps the Material3
 * default.
 */
val THEME_SPEC = n0_2(
    bodyLarge = StyleDefinitions.captionStyle.style,
    bodySmall = StyleDefinitions.labelStyle.style,
)

@Composable
fun ThemedContent(content: @Composable() () -> Unit) {
    val context = LocalContext.current
    // The infix and binds tighter than ==, so only the night bits are compared. The result is true
    // only for UI_MODE_NIGHT_YES, which means both NIGHT_NO and NIGHT_UNDEFINED give a light
    // theme.
    val isDark = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    val allColors = ThemeColors.defaultFactory.getColors(context)
    val brand = allColors.brandPalette
    // Arguments are positional, so their order must match ThemeVariant's parameters. The order is
    // five primary shades, five secondary shades, background, surface, nine brand shades, six
    // semantic colors and then the dark flag.
    val theme = ThemeVariant(
        e0_2.b(allColors.primaryPalette().shade(1)),
        e0_2.b(allColors.primaryPalette().shade(2)),
        e0_2.b(allColors.primaryPalette().shade(3)),
        e0_2.b(allColors.primaryPalette().shade(4)),
        e0_2.b(allColors.primaryPalette().shade(5)),
        e0_2.b(allColors.secondaryPalette().shade(1)),
        e0_2.b(allColors.secondaryPalette().shade(2)),
        e0_2.b(allColors.secondaryPalette().shade(3)),
        e0_2.b(allColors.secondaryPalette().shade(4)),
        e0_2.b(allColors.secondaryPalette().shade(5)),
        e0_2.b(allColors.backgroundColor()),
        e0_2.b(allColors.surfaceColor()),
        e0_2.b(brand.shade(1)),
        e0_2.b(brand.shade(2)),
        e0_2.b(brand.shade(3)),
        e0_2.b(brand.shade(4)),
        e0_2.b(brand.shade(5)),
        e0_2.b(brand.shade(6)),
        e0_2.b(brand.shade(7)),
        e0_2.b(brand.shade(8)),
        e0_2.b(brand.shade(9)),
        e0_2.b(allColors.successColor.argb),
        e0_2.b(allColors.warningColor.argb),
        e0_2.b(allColors.errorColor.argb),
        e0_2.b(allColors.infoColor.argb),
        e0_2.b(allColors.accentColor.argb),
        e0_2.b(allColors.neutralColor.argb),
        isDark,
    )
    // Anything composed inside this block reads the variant through LocalThemeVariant.current.
    CompositionLocalProvider(LocalThemeVariant provides theme) {
        content()
    }
}

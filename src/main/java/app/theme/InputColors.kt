/*
 * Builds the ColorStateLists for text input parts (text, hint, cursor, error, label, icon) from
 * the shared ThemeColors reached through ThemeColors.defaultFactory. Every method except the
 * cursor one picks different shades for night and day, reading the mode from the given context.
 * Each list is assembled with StateListBuilder(0), which yields a ColorStateList; because a
 * ColorStateList uses the first state set that matches, the disabled entry comes first, special
 * states next and the default colour last. Each getColors call logs an error when given the
 * application context, so an activity context is expected.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import express.libya.driver.R

object InputColors : DefaultCallbackHolder, ThemeCallback {

    fun getTextColors(ctx: Context): ColorStateList {
        // Keeps only the night bits of uiMode, so e.g. UI_MODE_NIGHT_NO or UNDEFINED both take the
        // light branch.
        val nightModeMask = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val colorsManager = ThemeColors.defaultFactory

        return if (nightModeMask == Configuration.UI_MODE_NIGHT_YES) {
            StateListBuilder(0).apply {
                // getColors is called again for each entry; after the first call it returns the
                // same instance and only repeats the night-mode comparison.
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[4])
                add(colorsManager.getColors(ctx).technicalColors[8])
            }.build() as ColorStateList
        } else {
            StateListBuilder(0).apply {
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[5])
                // Light text has three entries while dark text has only disabled and default.
                add(colorsManager.getColors(ctx).secondaryColors[1], captureInactive = true)
                add(colorsManager.getColors(ctx).secondaryColors[2])
            }.build() as ColorStateList
        }
    }

    override fun getHintColors(ctx: Context): ColorStateList {
        val nightModeMask = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val colorsManager = ThemeColors.defaultFactory

        return if (nightModeMask == Configuration.UI_MODE_NIGHT_YES) {
            StateListBuilder(0).apply {
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[4])
                add(colorsManager.getColors(ctx).technicalColors[2], captureInactive = true)
                add(colorsManager.getColors(ctx).technicalColors[8])
            }.build() as ColorStateList
        } else {
            StateListBuilder(0).apply {
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[5])
                add(colorsManager.getColors(ctx).getContentOnSecondary(), captureInactive = true)
                add(colorsManager.getColors(ctx).technicalColors[1])
            }.build() as ColorStateList
        }
    }

    fun getCursorColors(ctx: Context): ColorStateList {
        return StateListBuilder(0).apply {
            // No night branch: the cursor uses the same primary shade and content colour in both
            // modes.
            add(enabled = false, color = ThemeColors.defaultFactory.getColors(ctx).getPrimaryColors()[2])
            add(ThemeColors.defaultFactory.getColors(ctx).getContentOnPrimary())
        }.build() as ColorStateList
    }

    fun getErrorColors(ctx: Context): ColorStateList {
        val nightModeMask = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val colorsManager = ThemeColors.defaultFactory

        return if (nightModeMask == Configuration.UI_MODE_NIGHT_YES) {
            StateListBuilder(0).apply {
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[5])
                // The error colour is added with an explicit state set, so it applies to an
                // enabled field in state_error before the default colour is reached.
                addStates(colorsManager.getColors(ctx).accentNegative.maxBytes, intArrayOf(R.attr.state_error))
                add(colorsManager.getColors(ctx).technicalColors[8])
            }.build() as ColorStateList
        } else {
            StateListBuilder(0).apply {
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[6])
                addStates(colorsManager.getColors(ctx).accentNegative.maxBytes, intArrayOf(R.attr.state_error))
                add(colorsManager.getColors(ctx).technicalColors[1])
            }.build() as ColorStateList
        }
    }

    fun getLabelColors(ctx: Context): ColorStateList {
        val nightModeMask = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val colorsManager = ThemeColors.defaultFactory

        return if (nightModeMask == Configuration.UI_MODE_NIGHT_YES) {
            StateListBuilder(0).apply {
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[5])
                // A state set matches only when all its states are present, so this colour needs
                // both state_error and state_top_hint_minimized; an error with an expanded hint
                // falls through to the next entries.
                addStates(colorsManager.getColors(ctx).accentNegative.maxBytes, intArrayOf(R.attr.state_error, R.attr.state_top_hint_minimized))
                add(color = colorsManager.getColors(ctx).getPrimaryColors()[2], capture = true)
                add(colorsManager.getColors(ctx).technicalColors[6])
            }.build() as ColorStateList
        } else {
            StateListBuilder(0).apply {
                // Light mode swaps the dark shades: disabled uses 6 and the default 5, where dark
                // uses 5 and 6.
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[6])
                addStates(colorsManager.getColors(ctx).accentNegative.maxBytes, intArrayOf(R.attr.state_error, R.attr.state_top_hint_minimized))
                add(color = colorsManager.getColors(ctx).getPrimaryColors()[2], capture = true)
                add(colorsManager.getColors(ctx).technicalColors[5])
            }.build() as ColorStateList
        }
    }

    fun getIconColors(ctx: Context): ColorStateList {
        val nightModeMask = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val colorsManager = ThemeColors.defaultFactory

        return if (nightModeMask == Configuration.UI_MODE_NIGHT_YES) {
            StateListBuilder(0).apply {
                // Icons reuse the disabled and default shades of the error lists: 5 and 8 in dark,
                // 6 and 1 in light.
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[5])
                add(colorsManager.getColors(ctx).technicalColors[8])
            }.build() as ColorStateList
        } else {
            StateListBuilder(0).apply {
                add(enabled = false, color = colorsManager.getColors(ctx).technicalColors[6])
                add(colorsManager.getColors(ctx).technicalColors[1])
            }.build() as ColorStateList
        }
    }
}

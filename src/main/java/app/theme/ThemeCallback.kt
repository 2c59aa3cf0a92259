package app.theme

import android.content.Context
import android.content.res.ColorStateList

/** Gives the colours of a text field's parts for the current theme. */
interface ThemeCallback {

    fun getHintColors(ctx: Context): ColorStateList

    companion object {
        /** The app's own input colours. */
        @JvmField
        val DEFAULT: ThemeCallback = InputColors
    }
}

package app.theme

import android.content.Context

/**
 * A palette of numbered shades: the app's own colour resources, or the colours the server sent.
 * Shades are counted from 1, as in the resource names (primary_1 ... primary_5).
 */
class ThemeColorList private constructor(private val colorIds: IntArray, private var colors: IntArray) {

    /** The shades of the given colour resources, resolved against this context's configuration. */
    constructor(ctx: Context, vararg colorIds: Int) : this(colorIds, colorIds.map { ctx.getColor(it) }.toIntArray())

    /** Fixed shades with no resources behind them; refresh keeps them. */
    constructor(vararg colors: Int) : this(IntArray(0), colors.copyOf())

    /** colorAt(1) is the first shade; 0 throws. */
    fun colorAt(position: Int): Int = colors[position - 1]

    operator fun get(position: Int): Int = colorAt(position)

    /** shade(1) is the first shade, as colorAt. */
    fun shade(position: Int): Int = colorAt(position)

    // Ids are kept so colors can be re-resolved against a new context's configuration.
    fun refresh(ctx: Context) {
        if (colorIds.isNotEmpty()) {
            colors = colorIds.map { ctx.getColor(it) }.toIntArray()
        }
    }
}

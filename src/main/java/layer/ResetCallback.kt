/*
 * Supplies two shared one-argument callbacks chosen by id: NO_OP ignores its argument, while
 * RESET, like any nonzero id, fills the drawing scope with the default color.
 */
package layer

import kotlin.jvm.internal.Lambda

import draw.DrawingScope
import graphics.Colors

class ResetCallback(arity: Int, val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val NO_OP = ResetCallback(1, 0)

        @JvmField
        val RESET = ResetCallback(1, 1)
    }

    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> Unit
        else -> {
            // The mask 126 leaves every argument after the color at its default.
            DrawingScope.fill(arg as DrawingScope, Colors.DEFAULT, 0L, 126)
            Unit
        }
    }
}

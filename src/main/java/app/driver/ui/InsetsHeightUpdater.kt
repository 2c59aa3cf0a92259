/*
 * Resizes a view so its height is the fixed base plus the bottom inset it receives, for example
 * 100 plus 24 giving 124.
 */
package app.driver.ui

import android.view.View
import androidx.core.graphics.Insets as d_2

class InsetsHeightUpdater(private val baseHeight: Int) : (View, d_2) -> Unit {

    override fun invoke(view: View, insets: d_2) {

        val layoutParams = view.layoutParams
        layoutParams.height = baseHeight + insets.bottom

        // Assigning the params back, not only mutating them, makes the view lay out again with the
        // new height.
        view.layoutParams = layoutParams
    }
}

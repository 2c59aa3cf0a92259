package outline

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import express.libya.driver.R

/**
 * Gives a view a rounded-rectangle outline (corner radius size_M), so that with clipToOutline its
 * content is clipped to the rounded corners.
 */
class OutlineClipProvider(context: Context) : ViewOutlineProvider() {
    private val radius = context.resources.getDimension(R.dimen.size_M)

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

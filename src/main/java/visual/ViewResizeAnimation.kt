package visual

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates a view's size from [startSize] to [targetSize] pixels, laying the view out again on
 * every frame. [axis] 1 resizes the height; any other value resizes the width.
 */
class ViewResizeAnimation(
    val view: View,
    val targetSize: Int,
    val startSize: Int,
    val axis: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val size = (startSize + (targetSize - startSize) * interpolatedTime).toInt()
        val params = view.layoutParams
        if (axis == 1) params.height = size else params.width = size
        view.layoutParams = params
    }

    override fun willChangeBounds(): Boolean = true
}

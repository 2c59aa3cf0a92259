/*
 * Draws a document image slot from a result value: an empty slot with a camera icon, a spinning
 * icon while loading, or the result's image in the FAILURE state. The last drawn state is kept in
 * state, and a value that would repeat it is skipped, except FAILURE, which is always redrawn.
 */
package app.presentation.view

import android.graphics.PorterDuff
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import app.binding.ListAdapterView
import app.documents.ErrorCode
import app.order2.ErrorResult
import app.widget.ImageBinder
import express.libya.driver.R
import java.util.function.Consumer

class DocumentImageBinder(itemView: View) : ListAdapterView {

    val button: ImageButton = itemView.findViewById<ImageButton>(R.id.document_image_item_image)
    val imageBinder = ImageBinder(button)
    val icon: ImageView = itemView.findViewById<ImageView>(R.id.document_image_item_image_icon)

    /**
     * Last state drawn. It starts as NONE, so a first NONE value is skipped and the layout's own
     * look stays.
     */
    var state = ErrorCode.NONE

    init {
        // Cuts the image to the outline of the button's background.
        button.clipToOutline = true
    }

    /**
     * Enabling, visibility and callbacks are ignored; only values change this view.
     */
    override fun setEnabled(v: Boolean) {}

    override fun setVisible(v: Boolean) {}

    override fun setCallback(consumer: Consumer<*>) {}

    override fun setValue(v: Any?) {
        // A value of another type throws here. A null value never equals state, so it always
        // redraws the empty slot.
        val errorResult = v as ErrorResult?
        // The result's code is the state's number, counted from 1 (1 NONE, 2 LOADING, 3 FAILURE).
        val code = errorResult?.let { ErrorCode.values()[it.code - 1] }
        // A photo is drawn each time: the next one may be another photo (a second pick, a row reused).
        if (code == state && code != ErrorCode.FAILURE) return
        when (code ?: ErrorCode.NONE) {
            ErrorCode.NONE -> {
                button.setBackgroundResource(R.drawable.document_image_background_empty)
                imageBinder.setImage(null)
                icon.setImageResource(R.drawable.ic_camera)
                icon.setColorFilter(icon.context.getColor(R.color.technical_1), PorterDuff.Mode.SRC_IN)
                icon.clearAnimation()
            }
            ErrorCode.LOADING -> {
                button.setBackgroundResource(R.drawable.document_image_background_empty)
                imageBinder.setImage(null)
                icon.setImageResource(R.drawable.ic_onde)
                icon.setColorFilter(icon.context.getColor(R.color.technical_6), PorterDuff.Mode.SRC_IN)
                // One turn about the icon's centre every 500 ms, repeated without end at even
                // speed.
                val animation = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 500
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }
                // Stops any earlier spin first, so only one runs.
                icon.clearAnimation()
                icon.startAnimation(animation)
            }
            ErrorCode.FAILURE -> {
                button.setBackgroundResource(R.drawable.document_image_background)
                imageBinder.setImage(errorResult?.failure)
                icon.setImageDrawable(null)
                icon.clearAnimation()
            }
        }
        // Same as code ?: NONE: a null result is stored as NONE, so a following NONE value is
        // skipped.
        state = code?.takeIf { it != ErrorCode.NONE } ?: ErrorCode.NONE
    }
}

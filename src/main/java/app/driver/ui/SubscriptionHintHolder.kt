/*
 * A single binder for two texts: the empty-transactions placeholder of an activity, or the hint
 * badge inside a ladder subscription card. The constructor that is chosen sets mode and finds the
 * matching text view. Only the card variant styles itself, with a two-state background and a
 * matching colour list for its text and icon. In both modes setValue shows the value as text.
 */
package app.driver.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import contract.ValueView
import express.libya.driver.R
import app.theme.StateListBuilder
import app.theme.ThemeColors
import app.binders.BaseViewBinder as ViewBinder

class SubscriptionHintHolder : ViewBinder, ValueView<Any?> {
    // 0: ladder subscription hint, 1: transactions empty placeholder
    val mode: Int
    /**
     * Looked up inside the bound view, not in the activity or parent passed in.
     */
    val textView: TextView

    constructor(activity: Activity) : super(activity, R.id.transactions_empty_placeholder) {
        mode = 1
        textView = view.findViewById(R.id.transactions_empty_placeholder_text)
    }

    constructor(parent: View) : super(parent, R.id.driver_ladder_subscription_hint_container) {
        mode = 0
        textView = view.findViewById(R.id.driver_ladder_subscription_hint)
        val view = this.view
        val context = view.context
        val palette = ThemeColors.defaultFactory.getColors(context).technicalColors

        // Both backgrounds are rounded rectangles with size_M corners and differ only in fill
        // colour.
        val positiveBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(context.getColor(R.color.accent_positive))
            val r = context.resources.getDimension(R.dimen.size_M)
            cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
        }
        val dynamicBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(palette.colorAt(7))
            val r = context.resources.getDimension(R.dimen.size_M)
            cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
        }

        // Kind 1 builds a drawable selector, kind 0 a color state list
        val backgroundBuilder: StateListBuilder = StateListBuilder(1)
        // The state added with false is paired with the background filled from palette colour 7.
        // The state added without a flag is paired with the positive accent background.
        backgroundBuilder.addState(dynamicBackground, false)
        backgroundBuilder.addState(positiveBackground)
        view.background = backgroundBuilder.build() as Drawable

        val icon = view.findViewById<ImageView>(R.id.driver_ladder_subscription_hint_icon)

        // Kind 0 builds one ColorStateList that is shared by the text colour and the icon tint, so
        // both change together with the background.
        val colorBuilder: StateListBuilder = StateListBuilder(0)
        colorBuilder.addState(palette.colorAt(5), false)
        colorBuilder.addState(palette.colorAt(9))
        val colorList = colorBuilder.build() as ColorStateList
        textView.setTextColor(colorList)
        icon.imageTintList = colorList
    }

    override fun setValue(value: Any?) {
        when (mode) {
            0 -> {
                // Both modes cast to String, so a null or non-String value throws.
                val v = value as String
                textView.text = v

            }
            else -> {
                val v = value as String
                textView.text = v
            }
        }
    }
}

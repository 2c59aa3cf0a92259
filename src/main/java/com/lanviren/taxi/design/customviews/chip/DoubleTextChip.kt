/*
 * Lays out the two texts in a row, centred vertically, on a filled background with rounded
 * corners. Both texts are the same size and differ only in colour. The views are public so callers
 * can set their text directly.
 */
package com.lanviren.taxi.design.customviews.chip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import express.libya.driver.R

/**
 * A rounded chip showing a main text followed by a secondary text (e.g. a filter name and its
 * count); each text is bound through its own view.
 */
class DoubleTextChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val mainTextView: TextView = TextView(context).apply {
        setTextColor(context.getColor(R.color.technical_1))
        // getDimension already returns pixels, so the size is set in px. With the default sp unit
        // it would be scaled a second time.
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_M))
    }

    val secondaryTextView: TextView = TextView(context).apply {
        setTextColor(context.getColor(R.color.technical_4))
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_M))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // size_S is used for both the top and bottom padding and the gap before the secondary
        // text. size_M gives the side padding and the corner radius.
        val spacing = resources.getDimensionPixelSize(R.dimen.size_S)
        setPadding(resources.getDimensionPixelSize(R.dimen.size_M), spacing, resources.getDimensionPixelSize(R.dimen.size_M), spacing)
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.size_M)
            setColor(context.getColor(R.color.technical_8))
        }
        addView(mainTextView)
        addView(secondaryTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = spacing
        })
    }
}

package com.lanviren.taxi.design.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import express.libya.driver.R

/**
 * A tappable row with a details line under its content; the line is hidden while it has no text.
 */
class DetailsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val detailsView = TextView(context).apply {
        setTextColor(context.getColor(R.color.technical_4))
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        isClickable = true
        addView(detailsView)
    }

    fun setDetailsText(text: String?) {
        detailsView.text = text
        detailsView.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}

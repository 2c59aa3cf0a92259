/*
 * Picks a text appearance for a text view from a message style and the style variant fixed at
 * construction. Variant 0 uses the card-expiration styles and any other variant uses general text
 * styles. A null message style leaves the current appearance unchanged.
 */
package app.presentation.view

import android.view.View
import android.widget.TextView
import express.libya.driver.R
import app.model.MessageStyle
import wn.StyleableView
import app.binders.AddressState

class CardExpirationView(view: View, idRes: Int, val style: Int)
    : AddressState(view, idRes), StyleableView {
    override fun applyStyle(messageStyle: MessageStyle?) {
        if (messageStyle != null) {
            val textView = view as TextView
            textView.setTextAppearance(
                when (style) {
                    0 -> when (messageStyle) {
                        MessageStyle.NORMAL,
                        MessageStyle.SUCCESS -> R.style.card_expiration
                        MessageStyle.ERROR -> R.style.card_expiration_expired
                    }
                    else -> when (messageStyle) {
                        MessageStyle.ERROR -> R.style.text_05_P1
                        else -> R.style.text_04_B1
                    }
                }
            )
        }
    }
}

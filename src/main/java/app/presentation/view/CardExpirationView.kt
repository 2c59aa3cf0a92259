package app.presentation.view

import android.view.View
import android.widget.TextView
import express.libya.driver.R
import wn.MessageStyle
import wn.StyleableView
import app.binders.AddressState

class CardExpirationView(view: View, idRes: Int, val style: Int)
    : AddressState(view, idRes), StyleableView {
    override fun applyStyle(messageStyle: MessageStyle?) {
        // A null style changes nothing, so the previous text appearance stays.
        if (messageStyle != null) {
            val textView = view as TextView
            textView.setTextAppearance(
                when (style) {
                    // This when is an expression, so it must cover every MessageStyle; adding a
                    // constant breaks the build until it is mapped.
                    0 -> when (messageStyle) {
                        MessageStyle.DEFAULT,
                        MessageStyle.PLACEHOLDER -> R.style.card_expiration
                        MessageStyle.EXPIRED -> R.style.card_expiration_expired
                    }
                    else -> when (messageStyle) {
                        MessageStyle.EXPIRED -> R.style.text_05_P1
                        else -> R.style.text_04_B1
                    }
                }
            )
        }
    }
}

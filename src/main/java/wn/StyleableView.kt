package wn

import app.model.MessageStyle

/**
 * A text view whose look follows a message style (for example a card's expiry date drawn as an
 * error once the card is blocked).
 */
interface StyleableView {
    /** Shows the text in the given style; null keeps the current look. */
    fun applyStyle(messageStyle: MessageStyle?)

    /** The name the list binders use for applyStyle. */
    fun setStyle(style: MessageStyle?) = applyStyle(style)
}

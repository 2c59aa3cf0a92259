/*
 * Binds one of two views through a single button-binder type, chosen by the constructor that runs:
 * either the offer slide-to-act control with its touch-expander view, or the document expiration
 * date with its holder. The kind field records that choice, and each overridden setter switches on
 * it, casting target to the matching type. Kind 0 forwards text and values to the slider and shows
 * or hides the expander with it. Kind 1 also enables or hides the expiration container and icon.
 */
package app.driver.ui

import android.app.Activity
import android.view.View
import app.binders.ButtonBinder
import app.presentation.view.DocumentExpirationHolder
import com.lanviren.taxi.driver.platform.view.SlideToActionView
import express.libya.driver.R

class OfferActionSliderHolder : ButtonBinder {
    // 0: offer action slider with a touch expander, 1: document expiration date
    val kind: Int
    /**
     * Holds the touch-expander View for kind 0 or the DocumentExpirationHolder for kind 1; every
     * cast below relies on kind and target staying paired.
     */
    val target: Any

    constructor(activity: Activity, touchExpander: View) : super(activity, R.id.offer_action_slider, 0) {
        kind = 0
        target = touchExpander
    }

    constructor(
        itemView: View,
        documentExpirationHolder: DocumentExpirationHolder
    ) : super(itemView, R.id.document_expiration_date) {
        kind = 1
        target = documentExpirationHolder
    }

    override fun setText(text: String?) {
        when (kind) {
            0 -> (view as SlideToActionView).setText(text)
            else -> super.setText(text)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        when (kind) {
            1 -> {
                super.setEnabled(enabled)
                val holder = target as DocumentExpirationHolder
                holder.expirationContainer.isEnabled = enabled
                holder.expirationIcon.isEnabled = enabled
            }
            else -> super.setEnabled(enabled)
        }
    }

    override fun setValue(value: Any?) {
        when (kind) {
            // A slider value is taken as a nullable String and routed through setText, so any
            // other type fails the cast.
            0 -> setText(value as String?)
            else -> super.setValue(value)
        }
    }

    override fun setVisible(visible: Boolean) {
        when (kind) {
            0 -> {
                val touchExpander = target as View
                // The slider only turns INVISIBLE and keeps its layout space, while the expander
                // is removed with GONE.
                view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                touchExpander.visibility = if (visible) View.VISIBLE else View.GONE
            }
            else -> {
                super.setVisible(visible)
                (target as DocumentExpirationHolder).expirationContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

}

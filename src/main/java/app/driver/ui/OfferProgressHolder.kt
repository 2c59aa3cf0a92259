/*
 * Shows or hides the offer progress indicator and, in step with it, a second progress view passed
 * in. That second view must be non-null whenever visibility is set.
 */
package app.driver.ui

import android.view.View
import androidx.core.view.isVisible
import app.ui.activity.ProgressViewHolder
import express.libya.driver.R

internal class OfferProgressHolder(
    activity: OfferActivityBase,
    private val progressView: View?
) : ProgressViewHolder(activity, R.id.offer_progress, 0) {

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        progressView!!.isVisible = visible
    }
}

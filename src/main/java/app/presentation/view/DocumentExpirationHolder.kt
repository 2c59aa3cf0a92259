/*
 * Abstract list-item holder that finds the document expiration widgets in the item view once, at
 * construction, and exposes them to subclasses. The slider holder is given this holder as its
 * callback, which is why the class also implements ItemCallback.
 */
package app.presentation.view

import android.view.View
import app.driver.ui.OfferActionSliderHolder
import app.order2.ItemCallback
import app.binders.TextViewBinder
import express.libya.driver.R
import y6.v0_2 as BaseViewHolder

abstract class DocumentExpirationHolder(
    itemView: View
) : BaseViewHolder(itemView),
    ItemCallback {
    val expirationContainer =
        itemView.findViewById<View>(R.id.document_expiration_container)
    val expirationIcon =
        itemView.findViewById<View>(R.id.document_expiration_icon)
    @JvmField val expirationHelper =
        OfferActionSliderHolder(itemView, this)
    @JvmField val expirationErrorView =
        TextViewBinder(itemView, R.id.document_expiration_error, 0)
    @JvmField val dateRequiredChip =
        TextViewBinder(
            itemView,
            R.id.document_expiration_date_required_chip,
            0
        )
    @JvmField val expiresSoonChip =
        TextViewBinder(itemView, R.id.document_expires_soon_chip, 0)
}

package app.driver.ui

import android.view.View
import app.binders.BaseViewBinder
import app.order2.ItemCallback
import express.libya.driver.R

/**
 * The expiration block of a document row, with the row callback it reports to.
 */
class SlidePanelHelper(itemView: View, @JvmField val callback: ItemCallback) :
    BaseViewBinder(itemView, R.id.document_expiration_container)

/*
 * Holds one document row's views: the name text, the required text and the image slot, each bound
 * to its binder when the holder is built.
 */
package app.presentation.view

import android.view.View
import app.order2.SelectableItemCallback
import app.binders.AddressState
import express.libya.driver.R

class DocumentImageViewHolder(itemView: View) : BaseDocumentViewHolder(itemView),
    SelectableItemCallback {

    @JvmField
    val nameBinder = AddressState(itemView, R.id.document_image_item_name)
    @JvmField
    val requiredTextBinder = AddressState(itemView, R.id.document_image_item_required_text)
    @JvmField
    val imageItem = DocumentImageBinder(itemView)
}

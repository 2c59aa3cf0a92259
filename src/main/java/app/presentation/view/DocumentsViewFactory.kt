/*
 * Maps an index to one of the documents screen's view objects: the title and message texts, the
 * help and save buttons, the document list, and by default an image crop screen. Each call builds
 * a fresh object.
 */
package app.presentation.view

import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import express.libya.driver.R
import app.adapter.TypedViewHolderFactory
import app.ui.recycler.SimpleListView
import app.binders.ButtonBinder
import app.binders.AddressState
import imagecrop.ImageCropScreen
import app.api.DocumentItemType
import visual.CropShape

class DocumentsViewFactory(
    val activity: DocumentsActivity,
    val index: Int
) : Function0<Any?> {

    /**
     * Any index from 5 up, or below 0, yields an ImageCropScreen configured with 1024, 1024 and a
     * rectangular crop shape.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> AddressState(activity, R.id.documents_title)
            1 -> AddressState(activity, R.id.documents_message)
            2 -> ButtonBinder(activity, R.id.documents_help)
            // Document list with one holder type per DocumentItemType and nested scrolling
            // disabled.
            3 -> {
                // The adapter gets every DocumentItemType entry along with the activity's
                // createDocumentViewHolder, so the activity builds the holder for each item type.
                val adapter = TypedViewHolderFactory(
                    DocumentItemType.entries.toTypedArray(),
                    activity::createDocumentViewHolder
                )
                SimpleListView(
                    activity,
                    R.id.documents_list,
                    adapter,
                    nestedScrollingEnabled = false
                )
            }
            4 -> ButtonBinder(
                activity,
                R.id.documents_save_button
            )
            else -> ImageCropScreen(
                activity,
                1024,
                1024,
                CropShape.RECTANGLE
            )
        }
}

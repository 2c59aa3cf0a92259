/*
 * Holds one top-up method row, with binders for its icon and name. The row's background is
 * replaced once, at construction, with the drawable nf_2.d returns for the row's context.
 */
package app.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.topup.TopUpMethodItem
import app.binders.AddressState
import app.widget.ImageBinder
import com.google.android.gms.internal.mlkit_vision_face_bundled.nf_2
import express.libya.driver.R
import holders.BaseViewHolder

class MethodViewHolder(itemView: View) : BaseViewHolder(itemView), TopUpMethodItem {

    init {
        itemView.background = nf_2.d(itemView.context)
    }

    val iconBinder = ImageBinder(itemView, R.id.method_icon)
    val nameBinder = AddressState(itemView, R.id.method_name)

}

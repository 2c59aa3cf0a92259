package app.presentation.view

import android.view.View
import express.libya.driver.R
import holders.BaseViewHolder
import binding.ItemHolder
import app.binders.AddressState
import app.binders.IconBinder

/**
 * One row of the about-feature list: its icon, a subtitle and the text under it.
 */
class AboutFeatureItemHolder(itemView: View) : BaseViewHolder(itemView), ItemHolder {

    @JvmField
    val icon = IconBinder(itemView, R.id.about_feature_item_icon)

    @JvmField
    val subtitle = AddressState(itemView, R.id.about_feature_item_subtitle)

    @JvmField
    val text = AddressState(itemView, R.id.about_feature_item_text)
}

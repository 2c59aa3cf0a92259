package app.presentation.view

import app.adapter2.LayoutViewHolderFactory
import app.binders.AddressState
import app.ui.recycler.AndroidListView
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity
import express.libya.driver.R

/**
 * Views of the about-feature page: 0 its title; any other kind the list of the feature's points
 * (icon, subtitle and text a row).
 */
class AboutFeatureViewFactory(val activity: AboutFeatureActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.about_feature_title)
        else -> AndroidListView(
            activity,
            R.id.about_feature_list,
            LayoutViewHolderFactory(R.layout.about_feature_item, 0) { AboutFeatureItemHolder(it) }
        )
    }
}

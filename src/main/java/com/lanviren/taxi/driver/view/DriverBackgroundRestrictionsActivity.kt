/*
 * Shows the background restrictions screen. onCreate passes the layout to oc_2.c, then adds
 * spacing between the rows of the restrictions list. Seven view lazies come from one factory with
 * indices 0 to 6.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import decoration.ItemDivider
import app.driver.ui.RestrictionsProviderFactory
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity
import driver.KeyedReceiver as BackgroundRestrictionsView

class DriverBackgroundRestrictionsActivity :
    BaseToolbarActivity(),
    BackgroundRestrictionsView {
    /**
     * A plain lazy with no mode uses Kotlin's synchronized default, so the factory runs once, on
     * the first read from any thread.
     */
    @JvmField val lazyRestrictionsView = lazy(RestrictionsProviderFactory(this, 0))
    private val lazyHeaderView = lazy(RestrictionsProviderFactory(this, 1))
    private val lazyFooterView = lazy(RestrictionsProviderFactory(this, 2))
    private val lazyTitleView = lazy(RestrictionsProviderFactory(this, 3))
    @JvmField val lazyButtonView = lazy(RestrictionsProviderFactory(this, 4))
    private val lazyIconView = lazy(RestrictionsProviderFactory(this, 5))
    @JvmField val lazyDescriptionView = lazy(RestrictionsProviderFactory(this, 6))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        oc_2.c(this, R.layout.driver_background_restrictions)

        // The divider and the list lookup come after oc_2.c, because restrictions_list must be in
        // the hierarchy for findViewById to find it.
        val verticalSpaceDecoration = ItemDivider(this, R.dimen.size_L)

        findViewById<RecyclerView>(R.id.restrictions_list).apply {
            addItemDecoration(verticalSpaceDecoration)
        }

    }
}

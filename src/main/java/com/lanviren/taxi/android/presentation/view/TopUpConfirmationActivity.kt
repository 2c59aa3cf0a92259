/*
 * Shows the confirmation step of a card top-up and sets the wallet_top_up_by_card_confirmation
 * layout once the base onCreate has run. Four private lazies are made from
 * TopUpConfirmationViewFactory, each bound to this activity with an index from 0 to 3 that matches
 * its field number.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.TopUpConfirmationViewFactory
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import topupconfirmation.TopUpConfirmationContract
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class TopUpConfirmationActivity : BaseToolbarActivity(), TopUpConfirmationContract {
    private val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpConfirmationViewFactory(this, 0))
    private val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpConfirmationViewFactory(this, 1))
    private val dependency2 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpConfirmationViewFactory(this, 2))
    private val dependency3 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpConfirmationViewFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called only after super.onCreate, so the base class is set up first.
        oc_2.c(this, R.layout.wallet_top_up_by_card_confirmation)
    }
}

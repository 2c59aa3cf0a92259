/*
 * Shows the card top-up screen and sets the top_up_by_card layout after the base onCreate. Six
 * private lazies come from TopUpViewFactory indices 0 to 5 and are handed out unresolved through
 * public fields typed Any.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import app.factory2.OrderListener
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.TopUpViewFactory
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class TopUpActivity : BaseToolbarActivity(), OrderListener {
    /**
     * The factory index of each private lazy matches its number.
     */
    private val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpViewFactory(this, 0))
    private val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpViewFactory(this, 1))
    private val dependency2 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpViewFactory(this, 2))
    private val dependency3 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpViewFactory(this, 3))
    private val dependency4 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpViewFactory(this, 4))
    private val dependency5 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpViewFactory(this, 5))

    /**
     * The same entries under the names the Java readers (StateSelector) use: the title, the card
     * icon, the custom amount input, the text field, the continue button and the fee hint.
     */
    @JvmField val amountText: Any = dependency0
    @JvmField val cardIcon: Any = dependency1
    /**
     * amountInput holds the index 3 lazy and saveCardToggle holds the index 2 one, so the order of
     * these fields does not follow the index order. When changing a reader, check the index, not
     * the position of the field.
     */
    @JvmField val amountInput: Any = dependency3
    @JvmField val saveCardToggle: Any = dependency2
    @JvmField val topUpButton: Any = dependency4
    @JvmField val errorText: Any = dependency5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.top_up_by_card)
    }
}

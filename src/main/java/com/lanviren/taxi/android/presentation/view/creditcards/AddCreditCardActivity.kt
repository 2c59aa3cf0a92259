package com.lanviren.taxi.android.presentation.view.creditcards

import android.os.Bundle
import animation.EnterAnimation
import app.binding.CardFormHost
import cardscan.ScanPresenter
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import consumers.CardNumberConsumer
import app.ui.creditcards.CreditCardViewFactory
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity

/**
 * Kotlin runs property initializers at construction, before onCreate, regardless of where they are
 * declared. Each delegate below is built then, before any layout exists.
 */
class AddCreditCardActivity : BaseToolbarActivity(), CardFormHost {

    /**
     * Factory indexes 0–21 are each used exactly once, but not in declaration order; for example,
     * 10 is expiryDateInput and 1 is titleText. Match entries by number, not position.
     */
    val cardFormBinder by vc_2.h(CreditCardViewFactory(this, 0))
    val cardFormViews by vc_2.h(CreditCardViewFactory(this, 2))
    val readOnlyCardFormViews by vc_2.h(CreditCardViewFactory(this, 5))
    val addCardAnimator by vc_2.h(CreditCardViewFactory(this, 6))
    val cardReader by vc_2.h(CreditCardViewFactory(this, 7))
    val progress by vc_2.h(CreditCardViewFactory(this, 8))
    val enableCardSaveBox by vc_2.h(CreditCardViewFactory(this, 9))
    val addCardButton by vc_2.h(CreditCardViewFactory(this, 11))
    val brainTreeDcc by vc_2.h(CreditCardViewFactory(this, 12))
    val cardNumberInput by vc_2.h(CreditCardViewFactory(this, 13))
    val expiryDateInput by vc_2.h(CreditCardViewFactory(this, 10))
    val cvvInput by vc_2.h(CreditCardViewFactory(this, 14))
    val cardHolderInput by vc_2.h(CreditCardViewFactory(this, 15))
    val postalCodeInput by vc_2.h(CreditCardViewFactory(this, 16))
    val countryInput by vc_2.h(CreditCardViewFactory(this, 17))
    val cardBrandIcon by vc_2.h(CreditCardViewFactory(this, 18))
    val scanButton by vc_2.h(CreditCardViewFactory(this, 19))
    val errorText by vc_2.h(CreditCardViewFactory(this, 20))
    val termsText by vc_2.h(CreditCardViewFactory(this, 21))
    val titleText by vc_2.h(CreditCardViewFactory(this, 1))
    val messageBox by vc_2.h(CreditCardViewFactory(this, 3))
    val loopback by vc_2.h(CreditCardViewFactory(this, 4))

    /**
     * This is a plain initializer, not a delegate. The presenter is constructed with the activity
     * before onCreate has set any layout.
     */
    val scanPresenter = ScanPresenter(this, CardNumberConsumer(this, 2))

    override fun finishWithExit(exitAnim: EnterAnimation) {
        // The base exit runs first, and oc_2.a follows it.
        super.finishWithExit(exitAnim)
        oc_2.a(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is applied only after super.onCreate has returned.
        oc_2.c(this, R.layout.add_credit_card)
    }
}

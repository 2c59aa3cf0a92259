/*
 * Backs the add-credit-card screen: onCreate hands the add_credit_card layout to oc_2.c, and each
 * view or helper the screen uses is a property delegated to what vc_2.h returns for a
 * CreditCardViewFactory built with this activity and a fixed index. Four of those holders are also
 * published as Java fields, and a second set of fields re-exposes the same properties by index
 * through s70.LazyHelper.lazy. A ScanPresenter is built with the activity at construction time,
 * and finishWithExit adds one call after the base exit.
 */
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
 * The activity is passed as this to every factory, to the consumer and to the presenter, so they
 * all reach the same instance.
 */
class AddCreditCardActivity : BaseToolbarActivity(), CardFormHost {

    /**
     * The index, not the declaration order, picks what the factory yields: indexes 0 to 21 are
     * each used once here. For example, expiryDateInput takes 10 although it is declared after
     * cardNumberInput at 13.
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
    /** The lazy holder of scanButton, read by FieldValueMapper (Java). */
    @JvmField val priceState = vc_2.h(CreditCardViewFactory(this, 19))
    /**
     * Delegating to the published field rather than to a fresh vc_2.h call means the property and
     * the Java reader go through one holder object; errorText, termsText and titleText work the
     * same way.
     */
    val scanButton by priceState
    /** The lazy holder of errorText, read by FieldValueMapper (Java). */
    @JvmField val iconBinder = vc_2.h(CreditCardViewFactory(this, 20))
    val errorText by iconBinder
    /** The lazy holder of termsText, read by FieldValueMapper (Java). */
    @JvmField val buttonBinder = vc_2.h(CreditCardViewFactory(this, 21))
    val termsText by buttonBinder
    /** The lazy holder of titleText, read by FieldValueMapper (Java). */
    @JvmField val cardListState = vc_2.h(CreditCardViewFactory(this, 1))
    val titleText by cardListState
    val messageBox by vc_2.h(CreditCardViewFactory(this, 3))
    val loopback by vc_2.h(CreditCardViewFactory(this, 4))

    /**
     * The views above by factory index (lazyInitTwo is index 2 ...), as ViewGetter kinds 13 and up
     * read them; each yields the same object as the property it names.
     */
    @JvmField val lazyInitZero: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { cardFormBinder }
    /**
     * Each lambda only reads the named property, so these fields make no factory calls of their
     * own, and what they yield is whatever that property's delegate returns.
     */
    @JvmField val lazyInitTwo: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { cardFormViews }
    @JvmField val lazyInitThree: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { messageBox }
    @JvmField val lazyInitFour: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { loopback }
    @JvmField val lazyInitFive: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { readOnlyCardFormViews }
    @JvmField val lazyInitSix: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { addCardAnimator }
    @JvmField val lazyInitSeven: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { cardReader }
    @JvmField val lazyInitEight: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { progress }
    @JvmField val lazyInitNine: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { enableCardSaveBox }
    @JvmField val lazyInitTen: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { expiryDateInput }
    @JvmField val lazyInitEleven: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { addCardButton }
    @JvmField val lazyInitTwelve: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { brainTreeDcc }
    @JvmField val lazyInitThirteen: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { cardNumberInput }
    @JvmField val lazyInitFourteen: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { cvvInput }
    @JvmField val lazyInitFifteen: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { cardHolderInput }
    @JvmField val lazyInitSixteen: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { postalCodeInput }
    @JvmField val lazyInitSeventeen: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.SYNCHRONIZED) { countryInput }

    /**
     * Created during construction, before onCreate has set any layout; the CardNumberConsumer is
     * given this activity and index 2.
     */
    val scanPresenter = ScanPresenter(this, CardNumberConsumer(this, 2))

    override fun finishWithExit(exitAnim: EnterAnimation) {
        // The base exit handling runs first, and oc_2.a(this) is called only after it.
        super.finishWithExit(exitAnim)
        oc_2.a(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires super.onCreate to be called, and the layout id is passed only after it;
        // none of the delegated properties above are read here.
        oc_2.c(this, R.layout.add_credit_card)
    }
}

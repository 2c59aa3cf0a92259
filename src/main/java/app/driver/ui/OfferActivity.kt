package app.driver.ui

import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2

/**
 * An offer screen whose presenter reads three widgets: the customer item, the reject panel and
 * the payment footer. Each is built on first read.
 */
abstract class OfferActivity : OfferActivityBase() {
    @JvmField
    val lazyItem: Any = vc_2.h(OfferViewFactory(this, 2))

    @JvmField
    val lazyPanel: Any = vc_2.h(OfferViewFactory(this, 4))

    @JvmField
    val lazyFooter: Any = vc_2.h(OfferViewFactory(this, 24))
}

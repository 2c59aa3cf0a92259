/*
 * Shows a driver's subscription details. Nine public lazy holders are created through vc_2.h, each
 * from a SubscriptionDetailsViewFactory with this activity and an index from 0 to 8. onCreate
 * stops if the activity is already finishing. Otherwise it passes the driver_subscription_details
 * layout to oc_2.c and then sets the backgrounds of the two detail containers.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_face_bundled.nf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import app.driver.ui.SubscriptionDetailsViewFactory
import tz.SubscriptionDetailsHost
import app.presentation.view.BaseToolbarActivity

class DriverSubscriptionDetailsActivity : BaseToolbarActivity(), SubscriptionDetailsHost {

    @JvmField val lazyFirst: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 0))
    @JvmField val lazySecond: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 1))
    @JvmField val lazyThird: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 2))
    @JvmField val lazyFourth: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 3))
    @JvmField val lazyFifth: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 4))
    @JvmField val lazySixth: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 5))
    @JvmField val lazySeventh: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 6))
    @JvmField val lazyEighth: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 7))
    @JvmField val lazyNinth: Any = vc_2.h(SubscriptionDetailsViewFactory(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        oc_2.c(this, R.layout.driver_subscription_details)
        // This must run after the layout call, because the containers are looked up by id. Each
        // container gets the result of its own nf_2.c call rather than one shared value. If either
        // id is missing from the layout, setBackground is called on null and throws.
        findViewById<View>(R.id.subscription_details_first_container).setBackground(nf_2.c(this))
        findViewById<View>(R.id.subscription_details_second_container).setBackground(nf_2.c(this))
    }
}

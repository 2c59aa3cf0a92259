/*
 * Shows the expiration-date bottom sheet, whose five views are public fields built through
 * s70.LazyHelper.create from ExpirationDateViewFactory with arguments 0 to 4. onCreate stops right
 * after the base setup when the activity is already finishing. In that case neither the layout nor
 * the cancel button sizing is applied.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import app.views.BottomSheetActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2
import expiry.ExpirationDateScreen as ExpirationDateContract
import express.libya.driver.R
import app.presentation.view.ExpirationDateViewFactory

class ExpirationDateActivity : BottomSheetActivity(), ExpirationDateContract {

    @JvmField val buttonBinder = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ExpirationDateViewFactory(this, 0))
    @JvmField val addressState = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ExpirationDateViewFactory(this, 1))
    @JvmField val inputBinder = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ExpirationDateViewFactory(this, 2))
    @JvmField val secondAddressState = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ExpirationDateViewFactory(this, 3))
    @JvmField val secondButtonBinder = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ExpirationDateViewFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base onCreate has already run at this point, so base setup happens even for an
        // activity that is finishing.
        if (isFinishing) return
        oc_2.d(this, R.layout.expiration_date)

        val cancelButton: View = findViewById(R.id.expiration_date_cancel_button)
        rc_2.a(cancelButton, R.dimen.size_L)
    }
}

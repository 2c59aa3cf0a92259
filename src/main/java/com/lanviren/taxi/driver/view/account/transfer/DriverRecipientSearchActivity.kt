/*
 * Sets up the recipient-search screen. onCreate passes the credit_transfer_recipient_search layout
 * to oc_2.c, and six lazy values come from RecipientSearchViewFactory with indexes 0 to 5.
 * ActionConsumer id 1 starts the contact pick through contactPickerLauncher.
 */
package com.lanviren.taxi.driver.view.account.transfer

import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2

import app.presentation.view.BaseToolbarActivity

import express.libya.driver.R

import app.activity.results.ActivityResultHandler
import app.activity.results.RecipientSearchViewFactory

import recipients.RecipientSearchHost

class DriverRecipientSearchActivity : BaseToolbarActivity(), RecipientSearchHost {

    /**
     * registerForActivityResult must run before the activity is started, and a property
     * initializer runs at construction. Picked-contact results go to ActivityResultHandler with
     * index 0.
     */
    val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val firstView = lazy(LazyThreadSafetyMode.NONE, RecipientSearchViewFactory(this, 0))
    val secondView = lazy(LazyThreadSafetyMode.NONE, RecipientSearchViewFactory(this, 1))
    val thirdView = lazy(LazyThreadSafetyMode.NONE, RecipientSearchViewFactory(this, 2))
    val fourthView = lazy(LazyThreadSafetyMode.NONE, RecipientSearchViewFactory(this, 3))
    val fifthView = lazy(LazyThreadSafetyMode.NONE, RecipientSearchViewFactory(this, 4))
    val sixthView = lazy(LazyThreadSafetyMode.NONE, RecipientSearchViewFactory(this, 5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.credit_transfer_recipient_search)
    }
}

/*
 * Sets up the send-credit screen by passing the credit_transfer_send_credit layout to oc_2.c in
 * onCreate. Eight fields are built at construction by vc_2.h from CreditSendInitializer indexes 0
 * to 7. The index order does not follow the names: cardBinder is 4 and fifthAddressState is 6.
 */
package com.lanviren.taxi.driver.view.account.transfer

import android.os.Bundle

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2

import app.presentation.view.BaseToolbarActivity

import express.libya.driver.R

import transfer.CreditSendInitializer

import sendcredit.SendCreditHost

class DriverSendCreditActivity : BaseToolbarActivity(), SendCreditHost {

    @JvmField val firstAddressState = vc_2.h(CreditSendInitializer(this, 0))
    @JvmField val secondAddressState = vc_2.h(CreditSendInitializer(this, 1))
    @JvmField val thirdAddressState = vc_2.h(CreditSendInitializer(this, 2))
    @JvmField val fourthAddressState = vc_2.h(CreditSendInitializer(this, 3))
    @JvmField val cardBinder = vc_2.h(CreditSendInitializer(this, 4))
    @JvmField val cardListState = vc_2.h(CreditSendInitializer(this, 5))
    @JvmField val fifthAddressState = vc_2.h(CreditSendInitializer(this, 6))
    @JvmField val buttonBinder = vc_2.h(CreditSendInitializer(this, 7))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.credit_transfer_send_credit)
    }
}

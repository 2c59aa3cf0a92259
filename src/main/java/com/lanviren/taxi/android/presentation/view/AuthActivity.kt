/*
 * Presents the sign-in and registration page and, on its first resume, asks Google Play services
 * for a phone number hint. Its view sections are built from AuthViewFactory with arguments 0 to 9,
 * and companySupplier is built from ProviderFactory instead. onCreate sets the layout, keeps the
 * keyboard hidden and sizes the checkbox. onResume refreshes the anonymous sign-in section every
 * time. On the first resume of this instance only, it logs an event and then starts the hint
 * request, sending the task's success and failure to separate listeners.
 */
package com.lanviren.taxi.android.presentation.view

import app.ui.activity.ActivityViews
import app.logging.BookingEvents
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import auth.AuthContract
import app.views.BaseModalActivity
import app.binding.CardListState
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.pc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import credentials.CredentialOptions
import credentials.RequestBuilder
import express.libya.driver.R
import googleapi.ClientFeatures
import googleapi.GoogleClient
import listeners.TaskListenerAdapter
import providers.ProviderFactory
import app.dispatch11.ComponentHolder
import app.activity.results.ActivityResultHandler
import app.presentation.view.AuthViewFactory
import app.presentation.view.ScreenCallbackFunction

class AuthActivity : BaseModalActivity(), AuthContract {

    /**
     * Starts false and is set on the first onResume, so later resumes of the same instance skip
     * the logging and the hint request.
     */
    private var phoneRequested = false

    private val policyTermsSupplier by vc_2.h(AuthViewFactory(this, 0))
    /**
     * A public JVM field rather than a delegated property, so the Lazy object itself can be read
     * from outside; phoneInput hands out the same object with a narrower type.
     */
    @JvmField val phoneLayout: Lazy<Any?> = vc_2.h(AuthViewFactory(this, 3))

    private val signInAnonymousSupplier by vc_2.h(AuthViewFactory(this, 4))
    private val signInEmailSupplier by vc_2.h(AuthViewFactory(this, 5))
    private val signInPhoneSupplier by vc_2.h(AuthViewFactory(this, 6))

    private val registerEmailSupplier by vc_2.h(AuthViewFactory(this, 7))
    private val registerPhoneSupplier by vc_2.h(AuthViewFactory(this, 8))
    private val registerPhoneConfirmationSupplier by vc_2.h(AuthViewFactory(this, 9))

    private val phoneNumberSupplier by vc_2.h(AuthViewFactory(this, 1))
    private val referralSupplier by vc_2.h(AuthViewFactory(this, 2))
    private val companySupplier by vc_2.h(ProviderFactory(26))

    /** The phone number views of the layout (R.id.edit_phone_layout): phoneLayout, typed. */
    @Suppress("UNCHECKED_CAST")
    val phoneInput: Lazy<ActivityViews>
        get() = phoneLayout as Lazy<ActivityViews>

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity reaches the started state; the results are handled by
     * ActivityResultHandler with argument 8.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultHandler(this, 8)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mf_2.b(this, R.layout.auth)

        // Keeps the soft keyboard hidden when the window first gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val checkbox: View = findViewById(R.id.auth_checkbox)
        rc_2.a(checkbox, R.dimen.size_M)
    }

    override fun onResume() {
        super.onResume()
        (signInAnonymousSupplier as CardListState).refresh()

        // The flag is set before the request starts, so a failed request is not repeated on later
        // resumes of this instance.
        if (phoneRequested.not()) {
            phoneRequested = true
            // Both !! assertions throw if the controller or its driverApp is null, and the cast
            // throws if the provider returns something that is not BookingEvents.
            val logger = controller!!.driverApp!!.appComponent().graph.bookingEventsProvider.get() as BookingEvents
            pc_2.a(logger, "DEV_PhoneNumberRequested")

            val request = RequestBuilder(0)
            val googleApiClient = GoogleClient(this, CredentialOptions())
            // Remote call that asks the identity service for a phone number hint
            val params = q_2.b()
            params.b = arrayOf(ClientFeatures.hintFeature)
            params.e = ComponentHolder(3, googleApiClient, request)
            params.d = 1653
            // Starts the task with the parameters built above. Success goes to
            // ScreenCallbackFunction 0 through TaskListenerAdapter 15, and failure goes to this
            // activity through TaskListenerAdapter 16.
            val task = googleApiClient.d(0, params.a())
            val onSuccess = ScreenCallbackFunction(this, 0)
            task.addOnSuccessListener(TaskListenerAdapter(onSuccess, 15))
                .addOnFailureListener(TaskListenerAdapter(this, 16))
        }
    }
}

/*
 * Library code that R8 had merged into app.activity.results.ActivityResultHandler, kept here as it
 * was written. Type 1 is the canhub image cropper's own gallery/camera pick result
 * (CropImageActivity's private crop URI and crop view); type 2 is Stripe's collect-bank-account
 * result callback (k30.d_2 taking an n20.o_2 result); type 3 is a library result callback that
 * hands its result (a40.b0_2) to the library's own lambda (b8.b_2, whose other kinds serve Stripe's
 * bank-account view model and Compose), classes the app never names; type 4 is Stripe's 3DS2
 * challenge result (Stripe3ds2TransactionActivity); types 6 and 7 are Stripe's Google Pay launcher
 * results (GooglePayLauncherActivity, GooglePayPaymentMethodLauncherActivity and their view models).
 * Those libraries on the class path register and run their own copies of these callbacks; the app
 * creates only types 0 and 8 (DriverRecipientSearchActivity, AuthActivity), so nothing in the app
 * reaches this code. It stays out of the build for good and need not compile.
 */
package app.activity.results

import a40.b0_2
import android.app.Activity
import android.os.Build
import androidx.lifecycle.e1_2
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.hb_2
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import fb0.g0_2
import i9.r_2
import app.payment3.e9_2
import n20.o_2
import nd.i_2
import org.json.JSONObject
import app.suspend.t0_2
import x20.e0_2
import x20.l
import x20.n_2

fun ActivityResultHandler.kind1(o1: Any?) {
        val r = target as r_2
        val b = r.b
        val result = o1 as h.a_2
        // Any result other than RESULT_OK goes to y(), as does an OK result with no image.
        if(result.a == Activity.RESULT_OK) {
            // A URI in the returned intent wins. r.e is used only when the intent has no data.
            val imageUri = if (result.b?.data != null) result.b?.data else r.e
            with(b.b as CropImageActivity){
                if (imageUri == null) y() else {
                    K0 = imageUri
                    M0?.setImageUriAsync(imageUri)
                }
            }
        } else (b.b as CropImageActivity).y()
}

fun ActivityResultHandler.kind2(o1: Any?) {
        val d = target as k30.d_2
        val result = o1 as o_2
        d.a.invoke(result)
}

fun ActivityResultHandler.kind3(o1: Any?) {
        val b = target as b8.b_2
        val result = o1 as b0_2
        b.invoke(result)
}

fun ActivityResultHandler.kind4(o1: Any?) {
        val t = target as Stripe3ds2TransactionActivity
        val result = o1 as h30.b_2
        t.v(result)
}

fun ActivityResultHandler.kind6(o1: Any?) {
        val t = target as GooglePayLauncherActivity
        val errorReporter = t.L0

        val result = o1 as pd.a_2
        val status = result.b

        val errorCode = status.a
        val errorMessage = status.b.orEmpty()

        // Status code 0 is success, 16 is canceled, anything else is a failure.
        when (errorCode) {
            0 -> {
                val paymentData = result.a as i_2?
                if (paymentData != null) {
                    // The payment data is parsed from its JSON string. Malformed JSON throws
                    // JSONException here, outside any catch.
                    val params = hb_2.a(JSONObject(paymentData.i), null)

                    val statusBarColor = when {
                        // The status bar colour is read only up to API 34 (UPSIDE_DOWN_CAKE).
                        // On newer releases null is passed.
                        Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                            t.window?.statusBarColor
                        }
                        else -> null
                    }
                    val host = y40.a_2(t, statusBarColor)
                    val viewModel = t.x()
                    g0_2.x(e1_2.h(viewModel), viewModel.k, null, t0_2(viewModel, params, host, null, 3), 2)
                } else {
                    // Missing data is reported and then turned into a failure result, so the
                    // view model still gets an outcome.
                    e9_2.a(
                        errorReporter.value,
                        n30.d_2.GOOGLE_PAY_MISSING_INTENT_DATA,
                        null,
                        null,
                        6
                    )
                    t.x().i(n_2(RuntimeException("Google Pay missing result data.")))
                }
            }
            16 -> {
                t.x().i(l.a)
            }
            else -> {
                // The message defaults to an empty string via orEmpty. The code is sent as
                // text alongside it.
                e9_2.a(
                    errorReporter.value,
                    n30.c_2.GOOGLE_PAY_FAILED,
                    null,
                    mapOf(
                        "status_message" to errorMessage,
                        "status_code" to errorCode.toString()
                    ),
                    2
                )
                t.x()
                    .i(
                        n_2(
                            RuntimeException(
                                "Google Pay failed with error $errorCode: $errorMessage"
                            )
                        )
                    )
            }
        }
}

fun ActivityResultHandler.kind7(o1: Any?) {
        val t = target as GooglePayPaymentMethodLauncherActivity
        val errorReporter = t.L0

        val result = o1 as pd.a_2
        val status = result.b

        val errorCode = status.a
        val errorMessage = status.b.orEmpty()

        // Status code 0 is success, 16 is canceled, anything else is a failure.
        when (errorCode) {
            0 -> {
                val paymentData = result.a as i_2?
                if (paymentData != null) {

                    g0_2.x(e1_2.f(t), null, null, t0_2(t, paymentData, null), 3)
                } else {

                    e9_2.a(
                        errorReporter.value,
                        n30.d_2.GOOGLE_PAY_MISSING_INTENT_DATA,
                        null,
                        null,
                        6
                    )
                    // A missing-data failure uses reason 1, the same as an unmapped error code
                    // below.
                    val failure = x20.g0_2(
                        1,
                        RuntimeException("Google Pay failed with missing data.")
                    )
                    t.x().i.k(null, failure)
                }
            }
            16 -> {
                t.x().i.k(null, e0_2.a)
            }
            else -> {
                e9_2.a(
                    errorReporter.value,
                    n30.c_2.GOOGLE_PAY_FAILED,
                    null,
                    mapOf(
                        "status_message" to errorMessage,
                        "status_code" to errorCode.toString()
                    ),
                    2
                )
                // Only codes 7 and 10 get their own reason. For example, 7 gives 3, 10 gives
                // 2, and 8 gives 1.
                val reason = if (errorCode == 7) {
                    3
                } else if (errorCode == 10) {
                    2
                } else {
                    1
                }
                t.x().i.k(
                    null,
                    x20.g0_2(
                        reason,
                        RuntimeException(
                            "Google Pay failed with error $errorCode: $errorMessage"
                        )
                    )
                )
            }
        }
}

package app.activity.results

import a40.b0_2

import app.logging.BookingEvents

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract

import androidx.lifecycle.e1_2

import auth.CodeConsumer

import com.canhub.cropper.CropImageActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.hb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.pc_2
import com.lanviren.taxi.android.presentation.view.AuthActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

import fb0.g0_2

import i9.r_2

import java.util.regex.Pattern

import app.payment3.e9_2

import n20.o_2

import nd.i_2

import org.json.JSONObject

import sms.SmsCodeReceiver

import app.suspend.t0_2

import x20.e0_2
import x20.l
import x20.n_2

// One result callback class serving several registrations; type selects which one.
public class ActivityResultHandler(@JvmField val target: Any?, @JvmField val type: Int):
    h.b_2 {
    /**
     * Each branch casts target and o1 to the types its own registration uses. A type paired with
     * the wrong target or result throws ClassCastException.
     */
    public override fun b(o1: Any?) {
        when(type){
        0 -> {
            val activity = target as DriverRecipientSearchActivity
            activity.run {
            val result = o1 as h.a_2
            // With no result intent there is no contact to read, so nothing changes.
            if (result.b != null) {
            val contactUri: Uri = result.b!!.data!!
            val cr: ContentResolver = contentResolver
            val projection: Array<out String> = arrayOf<String>(ContactsContract.CommonDataKinds.Phone.NUMBER)

            val cursor = cr.query(contactUri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    try {
                        // getColumnIndexOrThrow throws if the row lacks a NUMBER column. The catch
                        // below logs that, and the query view keeps its old value.
                        val number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        queryView.value.apply {
                             // The view is set and the listener is told the same number, so both
                             // stay in step.
                             setValue(number)
                             onValueChanged?.accept(number)
                        }
                    } catch (ex: Exception) {
                        log.error("Error on obtain phone number from contact.", ex)
                    } finally {
                        cursor.close()
                    }
                }
            }
        }

        }

        1 -> {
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
        2 -> {
            val d = target as k30.d_2
            val result = o1 as o_2
            d.a.invoke(result)
        }
        3 -> {
            val b = target as b8.b_2
            val result = o1 as b0_2
            b.invoke(result)
        }
        4 -> {
            val t = target as Stripe3ds2TransactionActivity
            val result = o1 as h30.b_2
            t.v(result)
        }
        5 -> {
            val t = target as SmsCodeReceiver
            val result = o1 as h.a_2
            val data: Intent? = result.b

            if (data != null) {
                // This is the SMS Retriever extra key from Google Play services. A missing extra
                // or message is ignored.
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                if (message != null) {

                    // The greedy ".*" makes find() capture the last run of 4+ digits on the first
                    // line that has one. For example, "Code 4821, ref 990011" gives "990011", and
                    // "Code 482" gives no match.
                    val pattern = Pattern.compile(".*\\b(\\d{4,})\\b")
                    val matcher = pattern.matcher(message) // get a matcher object
                    if (matcher.find()) {
                        val pin = matcher.group(1) ?: null
                        if (pin != null) {
                            (t.codeConsumer as CodeConsumer).accept(pin)
                        }
                    }
                }
            }
        }
        6 -> {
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
        7 -> {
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
        else -> {
            // This branch handles type 8 and every unlisted type value.
            val activity = target as AuthActivity
            val result = o1 as h.a_2
                // Results other than RESULT_OK are dropped without logging.
                if (result.a == Activity.RESULT_OK) {
                    try {
                        // Any exception while reading the number skips both the consumer and the
                        // analytics event, and is only logged.
                        val phoneNumber: String = activity.run {
                            bc.d_2(this, hb.b_2()).e(result.b)
                        }

                        activity.phoneInput.value.phoneNumberConsumer?.accept(phoneNumber)
                        val eventsLogger = activity.injector.component.services.analyticsEventsLoggerProvider.get() as BookingEvents
                        // The event is logged only after the number has been handed to the
                        // consumer.
                        pc_2.a(eventsLogger, "DEV_PhoneNumberDetected")
                    } catch (ex: Exception) {
                        activity.log.error("Error on get phone number from intent.", ex)
                    }
                }

        }
        }
    }
}

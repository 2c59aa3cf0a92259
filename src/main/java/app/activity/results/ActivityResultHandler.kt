/*
 * Handles activity results for three registrations chosen by type. Type 0 reads a phone number
 * from a picked contact into a widget of the recipient search activity. Type 5 pulls a digit code
 * out of an SMS message extra and passes it to the receiver's code consumer. Any other type, on
 * RESULT_OK, gets a phone number from the result intent through GoogleClient, hands it to the auth
 * activity's phone input and records an event. In each branch target must be the class that branch
 * expects, or its cast throws ClassCastException.
 */
package app.activity.results

import app.logging.BookingEvents

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract

import auth.CodeConsumer

import com.google.android.gms.internal.mlkit_vision_face_bundled.pc_2
import com.lanviren.taxi.android.presentation.view.AuthActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity

import credentials.CredentialOptions

import googleapi.GoogleClient

import java.util.regex.Pattern

import sms.SmsCodeReceiver

import widgets.EditTextWidget

// One result callback class serving several registrations; type selects which one.
public class ActivityResultHandler(@JvmField val target: Any?, @JvmField val type: Int):
    ActivityResultCallback<ActivityResult> {
    /**
     * The type is fixed at construction, so each registration needs its own instance.
     */
    public override fun onActivityResult(o1: ActivityResult) {
        when(type){
        0 -> {
            val activity = target as DriverRecipientSearchActivity
            activity.run {
            val result = o1 as ActivityResult
            if (result.data != null) {
            val contactUri: Uri = result.data!!.data!!
            val cr: ContentResolver = contentResolver
            val projection: Array<out String> = arrayOf<String>(ContactsContract.CommonDataKinds.Phone.NUMBER)

            // The query has no selection, so it reads the row or rows behind contactUri; a null
            // cursor skips the rest without any logging.
            val cursor = cr.query(contactUri, projection, null, null, null)
                if (cursor != null) {
                    try {
                        // With no row there is no number; the finally below still closes the cursor.
                        if (cursor.moveToFirst()) {
                        val number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        (thirdView.value as EditTextWidget).apply {
                             setValue(number)
                             onValueChanged?.accept(number)
                        }
                        }
                    } catch (ex: Exception) {
                        // Any exception while reading the cursor or updating the widget is logged
                        // and swallowed, and the cursor is still closed.
                        log.error("Error on obtain phone number from contact.", ex)
                    } finally {
                        cursor.close()
                    }
                }
            }
        }

        }

        5 -> {
            val t = target as SmsCodeReceiver
            val result = o1 as ActivityResult
            val data: Intent? = result.data

            if (data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                if (message != null) {

                    // The greedy .* makes the match land on the last run of four or more digits
                    // that stands as a whole word: "Code 1234, ref 567890" yields 567890, while
                    // "12345abc" yields nothing because a letter follows the digits.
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
        else -> {
            val activity = target as AuthActivity
            val result = o1 as ActivityResult
                // Other result codes, such as a cancelled picker, are ignored without logging.
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val phoneNumber: String = activity.run {
                            // The client is built on this activity with default CredentialOptions,
                            // and its e call on the returned intent yields the number string.
                            GoogleClient(this, CredentialOptions()).e(result.data)
                        }

                        activity.phoneInput.value.phoneNumberConsumer?.accept(phoneNumber)
                        // Each !! throws NullPointerException on a missing controller or app, and
                        // the catch below logs it.
                        val eventsLogger = activity.controller!!.driverApp!!.appComponent().graph.bookingEventsProvider.get() as BookingEvents
                        pc_2.a(eventsLogger, "DEV_PhoneNumberDetected")
                    } catch (ex: Exception) {
                        // This runs after a failure in reading the number, the consumer or the
                        // logger lookup; if the failure comes after the consumer call, the number
                        // has already been delivered.
                        activity.log.error("Error on get phone number from intent.", ex)
                    }
                }

        }
        }
    }
}

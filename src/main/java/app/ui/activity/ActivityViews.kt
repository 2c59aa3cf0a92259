package app.ui.activity

import android.app.Activity
import android.view.ViewGroup

import app.ui.creditcards.TextFieldBinder
import app.binding.CardListState
import app.binders.IconBinder

import express.libya.driver.R
import java.util.function.Consumer

class ActivityViews(
    activity: Activity,
    viewId: Int,
) {

    /**
     * Resolved once at construction, so the layout must already contain viewId or this fails.
     */
    private val root: ViewGroup = activity.findViewById(viewId)

    @JvmField
    val frame = TextFieldBinder(root)

    @JvmField
    val flagImage = IconBinder(
        root,
        R.id.edit_flag_image,
        0,
    )

    @JvmField
    val phoneField = CardListState(
        root,
        R.id.edit_phone_text_field,
    )

    /** Puts a phone number found for the user into the phone field, as if it had been typed. */
    @JvmField
    val phoneNumberConsumer: Consumer<String>? = Consumer { number -> phoneField.setText(number) }

    /**
     * The phone number field: phoneField, under the name the auth screen reads (AuthViewFactory
     * kind 4, the part AuthActivity refreshes on resume, a CardListState).
     */
    @JvmField
    val regionButton = phoneField

    /** The country button: frame, under the name the auth screen reads. */
    @JvmField
    val numberInput = frame

    /** The flag image: flagImage, under the name the auth screen reads. */
    @JvmField
    val hintView = flagImage
}

/*
 * Binds one property's changes to one Stripe input view, or to a renderer options object, through
 * a j80.a_2 base. Each constructor fixes a discriminator and stores the matching view or options
 * in witness, passing the view's starting value to the base constructor. The override a reacts to
 * a change for discriminators 1 to 5, while b runs a check for discriminator 0 only; every other
 * discriminator defers to the base implementation.
 */
package app.bridge

import android.text.Html
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import app.bridge.n_2
import com.stripe.android.view.BecsDebitMandateAcceptanceTextView
import com.stripe.android.view.CardNumberTextInputLayout
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.PostalCodeEditText
import express.libya.driver.R
import y40.p0_2

/**
 * Observable property delegate that applies each value change to a bound view.
 * [discriminator] selects how [witness] is updated.
 */
class ViewPropertyBinding : j80.a_2 {
    /**
     * Set only by the constructors: 0 for options, 1 for BECS mandate text, 2 for card number, 3
     * for country, 4 for expiry date, 5 for postal code.
     */
    @JvmField
    val discriminator: Int

    /**
     * Each constructor pairs witness with its own discriminator, so the cast in each case matches
     * the stored type.
     */
    @JvmField
    val witness: Any?

    constructor(view: BecsDebitMandateAcceptanceTextView) : super("") {
        discriminator = 1
        witness = view
    }

    override fun a(property: n80.v_2, oldValue: Any?, newValue: Any?) {
        when (discriminator) {
            // BECS Mandate Acceptance: update HTML-formatted text
            1 -> {
                val newText = newValue as String
                val acceptanceView = witness as BecsDebitMandateAcceptanceTextView

                // A blank value such as "   " clears the text; otherwise the value is inserted
                // into the mandate string resource and parsed as legacy-mode HTML.
                val mandateText: CharSequence = if (newText.isBlank()) {
                    ""
                } else {
                    val formatted = acceptanceView.v.b.getString(R.string.stripe_becs_mandate_acceptance, newText)
                    Html.fromHtml(formatted, Html.FROM_HTML_MODE_LEGACY)
                }
                acceptanceView.setText(mandateText)
            }
            // Card Number Input: play the animation matching the new flag
            2 -> {
                val numberLayout = witness as CardNumberTextInputLayout
                val isScanning = newValue as Boolean
                val wasScanning = oldValue as Boolean

                // Nothing animates when the old and new flags are equal, so setting the same value
                // twice does not replay the animation.
                if (wasScanning != isScanning) {
                    if (isScanning) {
                        numberLayout.O1.startAnimation(numberLayout.O1.a)
                    } else {
                        numberLayout.O1.startAnimation(numberLayout.O1.b)
                    }
                }
            }
            // Country Input: callback when country changes
            3 -> {
                val countryLayout = witness as CountryTextInputLayout
                val newCountry = newValue as f20.f_2?

                if (newCountry != null) {
                    // countryCodeChangeCallback always runs before countryChangeCallback, which
                    // fires only when f20.h_2.a returns non-null.
                    countryLayout.countryCodeChangeCallback.invoke(newCountry)

                    val countryCode = f20.h_2.a(newCountry, CountryTextInputLayout.B(countryLayout))
                    if (countryCode != null) {
                        countryLayout.countryChangeCallback.invoke(countryCode)
                    }
                }
            }
            // Expiry Date Input: forward the new flag
            4 -> {
                val isVisible = newValue as Boolean
                val expiryInput = witness as ExpiryDateEditText
                expiryInput.d(isVisible)
            }
            // Postal Code Input: switch between postal code and ZIP code entry
            5 -> {
                val postalInput = witness as PostalCodeEditText
                val newCountry = newValue as p0_2

                // Ordinal 0 gets a free-text postal code field with no input filters; ordinal 1
                // gets a ZIP field limited to 5 characters with a digits-only key listener without
                // sign. Any other ordinal throws.
                when (newCountry.ordinal) {
                    0 -> {
                        postalInput.d(R.string.stripe_address_label_postal_code)
                        postalInput.setKeyListener(TextKeyListener.getInstance())
                        postalInput.setInputType(112)
                        postalInput.setFilters(arrayOf<InputFilter>())
                    }
                    1 -> {
                        postalInput.d(R.string.stripe_address_label_zip_code)
                        postalInput.setFilters(
                            arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                        )
                        postalInput.setKeyListener(DigitsKeyListener.getInstance(false, true))
                        postalInput.c()
                    }
                    else -> throw s70.CaptureModeException(0)
                }
            }
            else -> super.a(property, oldValue, newValue)
        }
    }

    override fun b(property: n80.v_2) {
        when (discriminator) {
            0 -> {
                // Throws only when the options object's flag a is true, before the property
                // changes; otherwise the change proceeds.
                if ((witness as n_2).a) {
                    throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
                }
            }
            else -> super.b(property)
        }
    }

    constructor(layout: CardNumberTextInputLayout) : super(false) {
        discriminator = 2
        witness = layout
    }

    constructor(layout: CountryTextInputLayout) : super(null) {
        discriminator = 3
        witness = layout
    }

    constructor(text: ExpiryDateEditText) : super(false) {
        discriminator = 4
        witness = text
    }

    /**
     * The postal code binding starts with p0_2.Global as its value, so a change to another value
     * is needed before case 5 in a runs.
     */
    constructor(text: PostalCodeEditText) : super(p0_2.Global) {
        discriminator = 5
        witness = text
    }

    /**
     * The only constructor that takes an arbitrary initial value; its witness is used only by b,
     * since a has no case 0.
     */
    constructor(initialValue: Any?, options: n_2) : super(initialValue) {
        discriminator = 0
        witness = options
    }
}

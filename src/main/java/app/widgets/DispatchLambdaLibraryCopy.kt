package app.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.stripe.android.view.CountryTextInputLayout

/*
 * Library code set aside from DispatchLambda, out of the build for good.
 *
 * Kind 12 of DispatchLambda is Stripe's own item factory of CountryTextInputLayout (it inflates
 * the layout's private item layout, itemLayoutRes, for the country list). R8 had merged that
 * lambda into DispatchLambda; here the Stripe library on the class path runs its own copy, no app
 * code creates kind 12, and the private field can't be read from outside the library.
 */
fun DispatchLambda.kind12(p1: Any?): Any? {
            val context = first as Context
            val layout = second as CountryTextInputLayout
            val root = p1 as ViewGroup
            // The layout under O1 must have a TextView at its root, or the cast throws.
            return LayoutInflater.from(context).inflate(layout.O1, root, false) as TextView
}

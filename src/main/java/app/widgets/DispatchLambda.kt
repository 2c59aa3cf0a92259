/*
 * Each kind selects one small action, and that branch casts first, second and the call argument to
 * the types it needs, so a kind paired with the wrong values fails with a ClassCastException. The
 * branches draw a sliding horizontal gradient, decode a string with a deserializer, attach text
 * watchers or switch them off while text is replaced, inflate a layout, show a country selection
 * and its error on a layout, forward data to a consumer, and post a delayed task for an owner.
 * Kinds 3 and 11 return a value; the other branches return Unit.
 */
package app.widgets

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.gms.internal.mlkit_vision_face_bundled.ma_2
import com.lanviren.taxi.design.customviews.TextField
import com.stripe.android.view.CountryTextInputLayout
import e2.w2_2
import fields.InputFieldView
import fields.InputTextWatcher
import yv.ScreenBindings
import forms.TextChangeListener
import s70.u_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import java.util.function.Consumer
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Single-argument callback that runs one of several small actions, chosen by [kind],
 * on the two values captured in [first] and [second].
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val brush = first as Array<Pair<Float, Color>>
            val alpha = second as w2_2<*>
            val drawScope = p1 as DrawScope
            // Nothing is drawn when either dimension of the size is zero or negative.
            if (!drawScope.size.width.let { return@let it <= 0.0f } &&
                !drawScope.size.height.let { return@let it <= 0.0f }
            ) {
                // The gradient is four widths long and its start follows the animated value: on a
                // 100-pixel width, a value of 0.5 gives a start of -50 and an end of 350, and a
                // value of 1 gives 0 to 400.
                val widthScrollRange = drawScope.size.width
                val widthSingleBrush = widthScrollRange * 4.0f
                val startX = ((alpha.value as Number).toFloat() - 1.0f) * widthScrollRange
                val endX = startX + widthSingleBrush

                // The gradient runs horizontally from startX to endX at y = 0.
                val outBrush =
                    Brush.linearGradient(
                        *brush,
                        start = Offset(startX, 0.0f),
                        end = Offset(endX, 0.0f),
                    )
                // The rectangle covers the whole draw area, so only the slice of the wide gradient
                // that falls inside it shows.
                drawScope.drawRect(outBrush, size = drawScope.size)
            }
            Unit
        }

        3 -> {
            val source = first as er.n_2
            val deserializer = second as pb0.a_2<*>
            val body = p1 as String
            // Decoding errors do not escape: the caught throwable goes to ma_2.a, and that result
            // is wrapped by u_2 in the same way as a successful decode.
            u_2(
                try {
                    (source.c as ub0.c_2).b(body, deserializer)
                } catch (e: Throwable) {
                    ma_2.a(e)
                }
            )
        }

        4 -> {
            val textField = first as TextField
            val textWatcher = second as TextChangeListener
            val editText = p1 as EditText

            // The watcher is stored under its listener so that kind 5 can switch it off during
            // edits made in code; adding the same listener again replaces the map entry, but the
            // earlier watcher stays attached to the EditText.
            val watcher = InputTextWatcher(textWatcher)
            textField.watchers[textWatcher] = watcher
            editText.addTextChangedListener(watcher)
            Unit
        }

        5 -> {
            val textField = first as TextField
            val newText = second as String?
            val editText = p1 as EditText

            // Every stored watcher has enabled set to false for the length of the edit and true
            // afterwards; if setting the text throws, they stay disabled.
            textField.watchers.values.forEach { it.enabled = false }

            if (newText == null) {
                editText.setText(newText)
            } else {
                // Replacing the full range edits the existing Editable instead of assigning a new
                // text object.
                editText.text.replace(0, editText.text.length, newText)
            }

            textField.watchers.values.forEach { it.enabled = true }
            Unit
        }

        8 -> {
            val inputView = first as InputFieldView
            val newText = second as String?
            val editText = p1 as EditText

            // This is the same disable, replace and re-enable sequence as kind 5, applied to the
            // watchers of an InputFieldView.
            inputView.watchers.values.forEach { it.enabled = false }

            if (newText == null) {
                editText.setText(newText)
            } else {
                editText.text.replace(0, editText.text.length, newText)
            }

            inputView.watchers.values.forEach { it.enabled = true }
            Unit
        }

        9 -> {
            val listener = first as TextChangeListener
            val inputView = second as InputFieldView
            val editText = p1 as EditText

            // This mirrors kind 4 with the roles swapped: the listener is in first and the view is
            // in second.
            val watcher = InputTextWatcher(listener)
            inputView.watchers[listener] = watcher
            editText.addTextChangedListener(watcher)
            Unit
        }

        11 -> {
            val inflater = first as LayoutInflater
            val root = second as ViewGroup
            val layoutId = p1 as Int
            // attachToRoot is false, so root only supplies layout parameters and the inflated view
            // is returned unattached.
            inflater.inflate(layoutId, root, false)
        }

        13 -> {
            val layout = first as CountryTextInputLayout
            val error = second as String?
            val country = p1 as com.stripe.android.core.model.Country?
            layout.setSelectedCountryCode(country?.code)
            // A chosen country clears and hides the error, while a null country shows the captured
            // error text.
            if (country != null) {
                layout.setError(null)
                layout.setErrorEnabled(false)
            } else {
                layout.setError(error)
                layout.setErrorEnabled(true)
            }
            Unit
        }

        14 -> {
            val bindings = first as ScreenBindings
            val callback = second as Consumer<String>?
            val data = p1 as String
            // Data is passed on only while bindings.active is true and a consumer exists;
            // otherwise it is dropped.
            if (bindings.active && callback != null) {
                callback.accept(data)
            }
            Unit
        }

        else -> {
            // Every kind not listed above, negative ones included, lands here.
            val owner = first as yl.c_2
            val config = second as a50.c_2
            val token = p1 as String
            // The delay is config.B0 passed through db0.d_2.e; the handler from owner.f both
            // schedules the task and is stored with the token in owner.b before owner.s runs.
            val delay = config.B0
            val handler = owner.f as Handler
            handler.postDelayed(a00.e_2(owner, 12), db0.d_2.e(delay))
            owner.b = z40.h_2(token, handler)
            owner.s()
            Unit
        }
    }
}

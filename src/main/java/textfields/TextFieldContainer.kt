package textfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a text field whose layout is inflated later; the refs stay empty until the inflated
 * layout is attached, then point at its parts.
 */
class TextFieldContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    val layoutRef = AtomicReference<TextFieldLayout>()
    @JvmField
    val hintRef = AtomicReference<TextView>()
    @JvmField
    val editTextRef = AtomicReference<EditText>()
    @JvmField
    val assistiveHintRef = AtomicReference<TextView>()
}

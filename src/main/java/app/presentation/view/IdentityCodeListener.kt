/*
 * Writes an incoming string into the identity code input, chosen by kind. Kind 0 sets the string
 * unchanged; any other kind keeps only digit characters and cuts them to codeLength. For example,
 * "12-34 56" with codeLength 4 becomes "1234".
 */
package app.presentation.view

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity
import com.lanviren.taxi.design.customviews.code.CodeEdit
import java.util.function.Consumer

class IdentityCodeListener(val activity: IdentityCodeActivity, val kind: Int)
  : Consumer<String> {
  override fun accept(t: String) {
    when (kind) {
      0 -> (activity.codeInput.value.view as CodeEdit).setCode(t)
      else -> {
        val s = buildString {
          t.forEach {
            // Char.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
            if (it.isDigit()) {
              append(it)
            }
          }
        }
        // The length limit is read from codeEdit while the result is written to codeInput's view.
        val limited = s.take(activity.codeEdit.value.codeLength)
        (activity.codeInput.value.view as CodeEdit).setCode(limited)
      }
    }
  }

}

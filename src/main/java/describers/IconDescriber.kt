package describers

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag

/**
 * Describes a composed icon for accessibility and tests, chosen by kind; kind 2 marks it as an
 * image tagged with its drawable resource ("icon_" followed by the resource id).
 */
class IconDescriber(private val iconRes: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            2 -> {
                val semantics = receiver as SemanticsPropertyReceiver
                semantics.role = Role.Image
                semantics.testTag = "icon_$iconRes"
            }
            else -> throw IllegalStateException("Unknown icon description $kind")
        }
        return Unit
    }
}

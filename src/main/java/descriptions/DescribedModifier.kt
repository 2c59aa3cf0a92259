package descriptions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Adds a semantics description to a modifier.
 */
object DescribedModifier {
    /** The modifier followed by semantics that [describe] fills in. */
    @JvmStatic
    fun of(modifier: Modifier, describe: (Any?) -> Any?): Modifier =
        modifier.semantics { describe(this) }
}

package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/**
 * The modifier node of a scrollable area that draws its overscroll glow. action is read from
 * ActionLocals; actionDraw is built from it.
 */
class ActionNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var action: CompoundAction? = null
    var actionDraw: CompoundActionDraw? = null
}

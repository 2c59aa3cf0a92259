package workpages

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** A Compose page's texts, and a driver's tap on the clickable part that shows a text. */
object ComposeNodes {

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun nodes(view: ComposeView): List<SemanticsNode> =
        nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

    private fun texts(node: SemanticsNode): List<String> =
        nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** The texts the page shows now (empty until it has composed). */
    @JvmStatic
    fun texts(view: ComposeView): List<String> = if (view.childCount == 0) emptyList() else texts(nodes(view).first())

    /** Taps the innermost clickable part that shows text. */
    @JvmStatic
    fun tap(view: ComposeView, text: String) {
        val node = nodes(view).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

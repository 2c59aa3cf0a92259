package visibility

import java.util.function.Consumer
import progress.ProgressPresenter

/** Hears whether a bar is shown; kind 2 tells a ProgressPresenter, with the code of its progress. */
class VisibilityConsumer(
    @JvmField val owner: Any,
    @JvmField val code: Int,
    @JvmField val kind: Int,
) : Consumer<Boolean> {
    override fun accept(visible: Boolean) {
        when (kind) {
            2 -> (owner as ProgressPresenter).onBarVisibilityChanged(code, visible)
            else -> throw IllegalStateException("Unknown visibility kind $kind")
        }
    }
}

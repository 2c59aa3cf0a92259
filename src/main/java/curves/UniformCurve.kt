package curves

import app.anim.state.Curve
import app.anim.state.KeyframeProvider

/**
 * A curve that animates every component of a value the same way, with one [provider].
 */
class UniformCurve(@JvmField val provider: KeyframeProvider) : Curve {
    override fun get(index: Int): KeyframeProvider = provider
}

package app.anim.state

/** The per-component animations of a multi-component value: [get] gives component [index]'s. */
fun interface Curve {
    fun get(index: Int): KeyframeProvider
}

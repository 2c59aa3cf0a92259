package app.anim.state

/** The per-component float animation specs of a vectorized animation: [get] gives component [index]'s. */
interface h1_2 {
    fun get(index: Int): k1.x_2
}

package state

/** Tells whether a feature is on, from the list of features its [source] loads. */
class FeatureChecker(@JvmField val source: Source) {

    /** Loads the features that are on now. */
    fun interface Source {
        fun load(): m60.t_2<*>
    }
}

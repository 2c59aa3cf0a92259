package app.device2

import m60.t_2

/** A check of the device (EmulatorDetector): detect gives its result as a single. */
interface Detector {
    fun detect(): t_2<Any>
}

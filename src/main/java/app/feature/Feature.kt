package app.feature

import app.processor.Processor

/**
 * A part of the app that runs only while its processor is active: it is told when it is turned
 * on and off.
 */
interface Feature {

    fun onEnable(processor: Processor)

    fun onDisable(processor: Processor)
}

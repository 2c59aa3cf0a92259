package app.feature

import app.lifecycle.ProcessorComponent
import app.service.ServiceProcessor as Processor
import app.service.ServiceProcessor

/**
 * A part of the app that runs only while its processor is active: it is told when it is turned
 * on and off. Attaching to the processor turns it on; detaching turns it off.
 */
interface Feature : ProcessorComponent {

    fun onEnable(processor: Processor)

    fun onDisable(processor: Processor)

    override fun attach(processor: ServiceProcessor) = onEnable(processor as Processor)

    override fun detach(processor: ServiceProcessor) = onDisable(processor as Processor)
}

package dispatch

/**
 * Takes analytics events; several sinks may be chained.
 */
interface EventSink {
    fun handle(event: Event)
}

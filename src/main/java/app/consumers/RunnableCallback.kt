package app.consumers

/**
 * Something that runs on behalf of a screen; owner is that screen.
 */
interface RunnableCallback {
    val owner: Any?
}

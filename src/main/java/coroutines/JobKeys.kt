package coroutines

/** Keys of the coroutine context: KEY finds the context's Job. */
object JobKeys {
    @JvmField
    val KEY: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}

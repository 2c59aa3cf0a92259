package dispatching

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where background work that is heavy on the CPU (scanning, decoding) runs.
 */
object BackgroundDispatcher {
    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.Default
}

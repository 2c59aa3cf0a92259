package scroll

import unit.Velocity

/**
 * A node of the nested scroll chain: it takes part in flings while attached, and hands the fling to
 * its parent node (parentNode, null at the root).
 */
interface NestedScrollNode {
    val isAttached: Boolean
    val parentNode: NestedScrollNode?

    /** Before a fling of available velocity; returns the part it consumed, or null. */
    suspend fun onPreFling(available: Long): Velocity?

    /** After a fling that consumed consumed of available; returns the part it consumed, or null. */
    suspend fun onPostFling(consumed: Long, available: Long): Velocity?
}

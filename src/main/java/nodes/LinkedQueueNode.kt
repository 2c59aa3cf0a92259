package nodes

import java.util.concurrent.atomic.AtomicReference

/**
 * A link of a single-consumer linked queue: the reference it holds is the next node, null while
 * it is the last one.
 */
class LinkedQueueNode : AtomicReference<LinkedQueueNode?>()

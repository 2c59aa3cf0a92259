package state

import java.util.function.Consumer
import protocol.ProtocolValue

/** Saves the values it is given into its [repository]. */
class ValueSaver(@JvmField val repository: Consumer<ProtocolValue>)

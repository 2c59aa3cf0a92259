package builtins

import descriptors.Descriptor

/** A string element of a serial form. */
object StringElement {
    @JvmField
    val descriptor: Descriptor = object : Descriptor {
        override fun serialName(): String = "kotlin.String"
    }
}

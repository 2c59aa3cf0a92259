package keys

/** Gives the key under which the current attempts are counted. */
interface KeyProvider {
    fun current(): String
}

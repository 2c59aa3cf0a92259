/*
 * Builds an API version header value from a fixed version string followed by a set of beta codes,
 * with equality and hashing over both.
 */
package app.model

// The Int argument of the primary constructor is not used.
class ApiVersion(val betaCodes: Set<String>, i: Int) {

    val version: String = "2020-03-02"

    constructor(betas: Set<String>) : this(betas, 0)

    fun toHeaderValue(): String {
        // The version always comes first, then each beta code in set iteration order, joined by
        // semicolons; an empty set yields the version alone.
        return (listOf(version) + betaCodes).joinToString(";")
    }

    companion object {
        @JvmField
        val CURRENT = ApiVersion(emptySet(), 0)
    }

    override fun equals(other: Any?): Boolean = this === other || other is ApiVersion && this.version == other.version && this.betaCodes == other.betaCodes
    override fun hashCode(): Int = 31 * version.hashCode() + betaCodes.hashCode()
    override fun toString(): String = "ApiVersion(version=$version, betaCodes=$betaCodes)"
}

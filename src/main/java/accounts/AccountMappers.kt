package accounts

/** Turns the answer to an added mobile money account into its list item, one mapper per provider. */
class AccountMappers(
    @JvmField val mtnMapper: Mapper,
    @JvmField val mpesaMapper: Mapper,
    @JvmField val orangeMapper: Mapper,
) {
    /** Maps one provider's added-account answer. */
    fun interface Mapper {
        fun map(response: Any?): Any?
    }
}

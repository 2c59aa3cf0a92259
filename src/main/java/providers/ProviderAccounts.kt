package providers

import accountitems.AccountItem

/**
 * The driver's mobile money accounts kept by provider: the M-Pesa accounts apart from all the
 * others, each list keyed by account id.
 */
class ProviderAccounts {
    @JvmField
    val mpesaAccounts = AccountList()

    @JvmField
    val otherAccounts = AccountList()
}

/** Accounts by their id. */
class AccountList {
    @JvmField
    val accounts = LinkedHashMap<String, AccountItem>()

    /** The account with this id, or null when there is none. */
    fun find(id: String?): AccountItem? = accounts[id]
}

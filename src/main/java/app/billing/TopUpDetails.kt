package app.billing

import app.api.TopUpOption

/** What a wallet top-up pays: the account, the chosen option, the amount and its currency. */
class TopUpDetails(
    @JvmField val accountId: Any?,
    @JvmField val option: TopUpOption,
    @JvmField val amount: Any?,
    @JvmField val currency: Any?,
    @JvmField val comment: Any?,
)

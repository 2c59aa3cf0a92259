package wallet

import accounts.AccountConfig

/**
 * App-side copy of the payment library's Google Pay request factory (the library on the class
 * path takes no merchant country or card-brand filter): builds Google Pay requests for the
 * account's keys; Japanese merchants get their own request setup, and only the brands the filter
 * accepts are offered.
 */
class GooglePayRequestFactory(
    @JvmField val accountConfig: AccountConfig,
    @JvmField val isJapanMerchant: Boolean,
    @JvmField val cardBrandFilter: CardBrandFilter,
)

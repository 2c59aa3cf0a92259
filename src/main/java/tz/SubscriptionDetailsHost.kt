package tz

/**
 * The subscription details page. Its views are read through the page's lazy fields (see ViewModelSelector), so the contract adds nothing a presenter could call.
 */
interface SubscriptionDetailsHost

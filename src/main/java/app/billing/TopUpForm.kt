package app.billing

import app.api.TopUpMethod

/** The top-up form being filled in; [method] is set once a supported method is chosen. */
class TopUpForm {
    @JvmField
    var method: TopUpMethod? = null
}

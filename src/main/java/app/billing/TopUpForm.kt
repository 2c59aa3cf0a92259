package app.billing

import app.api.TopUpMethod

/**
 * The top-up form being filled in (the checkout's payment selection, app.payments.PaymentSelection);
 * [method] is set once a supported method is chosen.
 */
interface TopUpForm {
    var method: TopUpMethod?
}

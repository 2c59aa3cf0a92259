package app.binding

/** View contract of the add-card page: card number, expiry, CVV, holder and scan. */
interface CardFormHost

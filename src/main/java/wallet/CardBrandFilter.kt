package wallet

/**
 * App-side copy of the payment library's card-brand filter (the library on the class path has
 * none): which card brands a Google Pay request accepts.
 */
interface CardBrandFilter

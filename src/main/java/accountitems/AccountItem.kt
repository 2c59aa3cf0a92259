package accountitems

/** A mobile money account (MTN, M-Pesa, Orange) as listed among the driver's payout accounts. */
interface AccountItem

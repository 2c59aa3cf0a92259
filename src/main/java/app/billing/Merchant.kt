package app.billing

import app.model.MerchantId

/** A merchant account that card top-ups can be paid to, found by its id. */
class Merchant(@JvmField val id: MerchantId?)

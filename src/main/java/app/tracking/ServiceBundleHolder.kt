package app.tracking

import app.service.OrderService

/** Holds the services the graph gives a trip screen (bundle). */
class ServiceBundleHolder(@JvmField val bundle: Services) {

    /** The trip's services: orderService sends the requests about the order. */
    interface Services {
        val orderService: OrderService
    }
}

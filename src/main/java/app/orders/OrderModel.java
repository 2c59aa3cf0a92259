package app.orders;

import app.api.ItemRecord;
import trip.CancellationFee;

/**
 * The order a presenter shows: an order the driver has (Order) or one offered to the driver
 * (OrderEntry). The offer and order screens fill their shared rows from these members.
 */
public interface OrderModel extends sources.StopSource {

    /** The item the order is for, with its labels and when the customer may cancel, or null. */
    ItemRecord getItem();

    /** The customer's rating and the agents acting on the order. */
    Order.Details getDetails();

    /** The fee the driver is charged for cancelling, or null when cancelling is free. */
    CancellationFee getCancellationFee();

    /** True once the server has confirmed the order to the driver. */
    boolean isConfirmed();

    /** True while a surge price applies to the order. */
    boolean hasSurge();

    /** What the address resolver looks the pickup's address up by. */
    Object getAddressKey();

    /** The customer's notes on the vehicle, or null. */
    String getVehicleNotes();
    /** The number of the order's route points (pickup, stops, drop-off); 0 where it is not known. */
    default int stopCount() {
        return 0;
    }
}

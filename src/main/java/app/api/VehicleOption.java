package app.api;

/** An option a vehicle offers. */
public enum VehicleOption {
    ACCEPT_CREDIT_CARDS,
    AIR_CONDITION,
    BIKE_MOUNT,
    CHILD_SEAT,
    DELIVERY,
    DISABLED_PEOPLE,
    EXTRA_LUGGAGE_SPACE,
    NON_SMOKING,
    PETS_ALLOWED,
    SMOKING_ALLOWED;
}

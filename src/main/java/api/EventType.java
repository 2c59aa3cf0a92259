package api;

/**
 * What the order statistics record about the device during a trip: the app was restored or the
 * device rebooted while an order was transferring, and the GPS or network location provider was
 * turned on or off.
 */
public enum EventType {
    APP_RESTORED_DETECTED,
    DEVICE_REBOOT_DETECTED,
    GPS_TURN_ON,
    GPS_TURN_OFF,
    NETWORK_TURN_ON,
    NETWORK_TURN_OFF
}

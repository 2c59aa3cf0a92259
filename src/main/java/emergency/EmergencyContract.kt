package emergency

/**
 * The emergency screen's view: the SOS sheet with the last position, the call buttons and
 * sending the location. It declares nothing of its own.
 */
interface EmergencyContract

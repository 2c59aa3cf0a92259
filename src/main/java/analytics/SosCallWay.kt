package analytics

/** How the driver reached the SOS number, reported with the SOS event as "sos_call_way". */
enum class SosCallWay {
    DIRECT_CALL,
    CHOOSER,
}

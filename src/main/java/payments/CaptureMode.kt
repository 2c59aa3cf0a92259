package payments

/** When a confirmed payment is captured: at once (Automatic) or later by the merchant (Manual). */
enum class CaptureMode { Automatic, Manual }

package crypto

/**
 * A cryptographic primitive the app needs is not available on this device.
 */
class CryptoException(cause: Throwable, message: String) : RuntimeException(message, cause)

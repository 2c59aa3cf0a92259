package keys

import java.security.GeneralSecurityException

/** A key could not be derived: the digest was missing or the derived bytes could not be written. */
class KeyDerivationException(message: String, cause: Throwable) : GeneralSecurityException(message, cause)

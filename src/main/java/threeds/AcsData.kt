package threeds

import java.security.interfaces.ECPublicKey

/**
 * What the card issuer's access control server sent for a 3-D Secure challenge: its URL, its
 * ephemeral public key, and the SDK's ephemeral public key it answered to.
 */
data class AcsData(
    val acsUrl: String,
    val acsEphemPubKey: ECPublicKey,
    val sdkEphemPubKey: ECPublicKey,
)

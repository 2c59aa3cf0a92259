package auth

import calls.Updater
import identity.IdentityProvider
import ids.IdGenerator

/**
 * Identifies this installation to the [provider] under the app's [appId]; the updater and the id
 * generator are set after construction.
 */
class IdentityClient(
    @JvmField val provider: IdentityProvider,
    @JvmField val appId: String
) {
    lateinit var updater: Updater
    lateinit var idGenerator: IdGenerator
}

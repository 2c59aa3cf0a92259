package identity

/** The identity service that IdentityClient registers this installation with. */
interface IdentityProvider

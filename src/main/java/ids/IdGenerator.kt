package ids

/** Makes the ids IdentityClient gives this installation's requests. */
interface IdGenerator

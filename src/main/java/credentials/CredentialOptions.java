package credentials;

import java.util.UUID;

/**
 * Options the identity client is created with. Each set has its own session id, so the identity
 * service can tell the requests of one screen visit from another's.
 */
public final class CredentialOptions {
    public final String sessionId = UUID.randomUUID().toString();
}

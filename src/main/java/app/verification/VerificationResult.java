package app.verification;

import app.auth.VerificationMethod;

/** The server's answer to a request for a login code: how the code is sent. */
public final class VerificationResult {
    public VerificationMethod method;
}

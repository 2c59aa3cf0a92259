package app.verification;

import app.api.CodeSendStatus;
import app.auth.VerificationMethod;

/**
 * The server's answer to a request for a login code: how the code is sent, whether it is a new one
 * or one sent before (sendInfo then tells of that send), its length (0: not given) and when a new
 * code may be asked for (server time in milliseconds; 0: at once).
 */
public final class VerificationResult {
    public VerificationMethod method;
    public CodeSendStatus status;
    // guess: the server's note on the earlier send is a text.
    public String sendInfo;
    public int codeLength;
    public long resendDeadline;
}

/*
 * Collects Token fields and builds a Token only when registrationStatus is non-zero and setFlags
 * equals 3, meaning bit 1 (expiresInSecs) and bit 2 (tokenCreationEpochInSecs) are both set.
 * Otherwise it throws, naming each missing field.
 */
package app.auth;

import text.StringFormat;

public final class TokenBuilder {
    public String token;
    public int registrationStatus;
    public String refreshToken;
    public String tokenType;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String accountId;
    public byte setFlags;

    public final Token build() {
        if (this.setFlags == 3 && this.registrationStatus != 0) {
            return new Token(this.token, this.registrationStatus, this.refreshToken, this.tokenType, this.expiresInSecs, this.tokenCreationEpochInSecs, this.accountId);
        }
        StringBuilder sb2 = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb2.append(" registrationStatus");
        }
        if ((this.setFlags & 1) == 0) {
            sb2.append(" expiresInSecs");
        }
        if ((this.setFlags & 2) == 0) {
            sb2.append(" tokenCreationEpochInSecs");
        }
        // With setFlags 1 and registrationStatus 0 the message is "Missing required properties:
        // registrationStatus tokenCreationEpochInSecs".
        throw new IllegalStateException(StringFormat.concat("Missing required properties:", sb2));
    }
}

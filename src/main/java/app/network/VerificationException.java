package app.network;

/**
 * A changed contact could not be verified. The profile presenter shows a verification error for it
 * and drops other errors.
 */
public class VerificationException extends RuntimeException {
}

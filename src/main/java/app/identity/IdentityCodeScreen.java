package app.identity;

/**
 * The view of the identity-code screen, where the driver enters the code sent to them.
 */
public interface IdentityCodeScreen {
}

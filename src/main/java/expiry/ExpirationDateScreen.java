package expiry;

/**
 * The expiration date screen's view: a date picker with its title, hint and buttons. It declares
 * nothing of its own.
 */
public interface ExpirationDateScreen {
}

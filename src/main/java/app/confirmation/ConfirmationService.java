package app.confirmation;

/**
 * Confirms an operation on the server by its id.
 */
public interface ConfirmationService {
    /** Completes once the server has accepted the confirmation. */
    m60.a_2 confirm(String id);
}

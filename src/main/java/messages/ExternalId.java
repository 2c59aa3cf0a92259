package messages;

/**
 * The id the server gives a message sent from the app.
 */
public class ExternalId {
}

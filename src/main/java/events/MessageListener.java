package events;

/**
 * Hears the messages of a service: the main ones and the secondary ones.
 */
public interface MessageListener {

    void onMessage(String message);

    void onSecondaryMessage(String message);
}

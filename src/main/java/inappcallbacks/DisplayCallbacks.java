package inappcallbacks;

/** What the display reports back about a shown in-app message. */
public interface DisplayCallbacks {
    /** The message became visible to the user. */
    void impressionDetected();

    /** The message was closed, by the user or by the display. */
    void messageDismissed();
}

package messages;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

/**
 * Shows an in-app message; controller holds the message on screen and its callbacks.
 */
public final class MessageDisplay {
    public final FirebaseInAppMessagingDisplay controller;

    public MessageDisplay(FirebaseInAppMessagingDisplay controller) {
        this.controller = controller;
    }
}

// Stand-in for Firebase In-App Messaging's display interface (com.google.firebase.inappmessaging).
// No jar on the class path has it. The app implements it with its own message and callback types.
package com.google.firebase.inappmessaging;

import inappcallbacks.DisplayCallbacks;
import inappmessages.DisplayedMessage;

/**
 * Shows in-app messages that the messaging runtime triggers.
 */
public interface FirebaseInAppMessagingDisplay {

    /**
     * Shows the message; the callbacks report impressions, clicks and dismissals.
     */
    void displayMessage(DisplayedMessage message, DisplayCallbacks callbacks);
}

/*
 * Completion task for a chat send: type 0 logs the Chat_MessageSent analytics event, and every
 * other type does nothing.
 */
package app.chat;

import app.analytics.Analytics;
import app.functions.Task;

public final class MessageSentLogger implements Task {
    public final int type;

    public MessageSentLogger(int type) {
        this.type = type;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Analytics.logEvent("Chat_MessageSent");
                return;
            default:
                return;
        }
    }
}

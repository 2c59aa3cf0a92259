package inappmessages;

/** An in-app message to show: its title and body text (either may be null). */
public final class DisplayedMessage {
    public final String title;
    public final String body;

    public DisplayedMessage(String title, String body) {
        this.title = title;
        this.body = body;
    }
}

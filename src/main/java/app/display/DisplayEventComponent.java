package app.display;

/**
 * Shows in-app messages through the display component of the activity in front. Activities set
 * theirs when resumed and clear it when paused, so no message is shown over a paused screen.
 */
public final class DisplayEventComponent {
    public volatile Object displayComponent;

    public void setDisplayComponent(Object component) {
        this.displayComponent = component;
    }

    public void clearDisplayComponent() {
        this.displayComponent = null;
    }
}

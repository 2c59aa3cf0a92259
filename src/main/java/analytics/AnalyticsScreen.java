package analytics;

/** A screen as analytics names it: its number in the app's list of tracked screens. */
public final class AnalyticsScreen {
    public final int id;

    public AnalyticsScreen(int id) {
        this.id = id;
    }
}
